/*
 * Groups a code table, a byte payload and an entry list; all three are final and stored exactly as
 * passed.
 */
package unnamed;

import java.util.ArrayList;

public class CodedBlock {
	public final CodeTable codeTable;
	public final ArrayList entries;
	public final byte[] payload;
	
	public CodedBlock(CodeTable pTable, byte[] pPayload, ArrayList pEntries) {
		codeTable = pTable;
		payload = pPayload;
		entries = pEntries;
	}
}
