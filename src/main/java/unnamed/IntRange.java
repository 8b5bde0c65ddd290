/*
 * Holds start and end bounds plus public mutable index, size, count and values fields. toString
 * renders end, start, index, size and count in that order with separators between them. A static
 * helper also unscrambles strings.
 */
package unnamed;

import solvazo.photo.PhotoColorConverter;

public class IntRange {
	public int start;
	public int end;
	public int[] values;
	public int index = 0;
	public int size;
	public int count;
	public IntRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
	// Decodes from the end of the string, alternating two XOR keys.
	public static String unscramble(Object input) {
		int seed = 0x0003;
		seed = (seed ^ 5) << 4 ^ 0x0002 << 1;
		String text;
		int decoded;
		int length;
		int writeIndex;
		int readIndex;
		// Characters are rewritten in place from last to first, with read and write indexes moving
		// together so each character is transformed once. A non-String input throws
		// ClassCastException.
		char[] chars = (text = (String) input).toCharArray();
		length = chars.length;
		writeIndex = readIndex = length - 1;
		int lowKey = 3;
		lowKey = lowKey << 3 ^ lowKey;
		int highKey = 5;
		highKey = (highKey << 3 ^ 0x0002) ^ highKey;
		while (writeIndex >= 0) {
			// The last character and every second one before it use highKey; the ones between use
			// lowKey.
			decoded = chars[readIndex--] ^ highKey;
			chars[writeIndex--] = (char) decoded;
			// Stops after the final write for odd lengths. For length 3, indexes 2 and 0 use
			// highKey and index 1 uses lowKey.
			if (writeIndex < 0) {
				break;
			}
			chars[writeIndex--] = (char) (chars[readIndex--] ^ lowKey);
		}
		return (new String(chars));
	}
	public String toString() {
		return (PhotoColorConverter
				.xorDecode("")
				+ end
				+ WriterFactory
						.xorReverse("")
				+ start
				+ PhotoColorConverter
						.xorDecode("")
				+ index
				+ WriterFactory
						.xorReverse("")
				+ size
				+ PhotoColorConverter
						.xorDecode("")
				+ count + WriterFactory
				.xorReverse(""));
	}
}
