/*
 * Mutable holder of five public integer counters whose toString builds a multi-line text, each
 * value placed between decoded labels; the constructor keeps its header in source.
 */
package unnamed;

public class DumpStatistics
{
	public int count;
	public int height;
	public int size;
	public int length;
	
	public int depth;
	
	public String toString() {
		String output = "";
		
		output += Time.j((Object) "") + length + TextDecoder.decode("");
		output += Time.j((Object) "") + count + "\n";
		output += TextDecoder.decode("") + size + Time.j((Object) "");
		output += TextDecoder.decode("") + depth + "\n";
		output += Time.j((Object) "") + height + "\n";
		// A trailing blank line closes the text.
		output += "\n";
		
		return output;
	}

	private final ImageSequence2 source;

	public DumpStatistics( ImageSequence2 header )
	{
		this.source = header;
	}
}
