/*
 * Parses a header chunk. After the superclass stores the chunk type, offsets and raw bytes, the
 * constructor reads seven integer fields in a fixed order from one stream over those same bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BinaryHeader extends Header{
	public final int dataLength;
	public final int entryCount;
	public final int flagCount;
	public final int codeCount;
	public final int totalCount;
	public final int headerSize;
	public final int startOffset;
	
	public BinaryHeader (int chunkType, int startO, int endO, byte[] bytes) 
			throws ValidationException, IOException{
		super (chunkType, startO, endO, bytes);
		// Every read below shares this one stream, so the order of the assignments defines the
		// byte layout; reordering them would put values into the wrong fields.
		ByteArrayInputStream bais = new ByteArrayInputStream (bytes);
		headerSize = readWith (SerialProxy.decode (""), bais, FileDumper.decode (""));
		dataLength = readWith (SerialProxy.decode (""), bais, FileDumper.decode (""));
		startOffset = readFrom (SerialProxy.decode (""), bais, FileDumper.decode (""));
		entryCount = readFrom (SerialProxy.decode (""), bais, FileDumper.decode (""));
		flagCount = readFrom (SerialProxy.decode (""), bais, FileDumper.decode (""));
		codeCount = readFrom (SerialProxy.decode (""), bais, FileDumper.decode (""));
		totalCount = readFrom (SerialProxy.decode (""), bais, FileDumper.decode (""));
	}
}
