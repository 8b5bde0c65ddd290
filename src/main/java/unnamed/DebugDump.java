/*
 * Holds the four color channels of one entry with its Dimensions2 source and prints each channel
 * in decimal and hexadecimal, either to a given writer or to standard output; a static helper
 * rebuilds text by XORing each character.
 */
package unnamed;

import java.io.PrintWriter;

public class DebugDump {
	public final int red; 
	public final int green;
	public final int blue; 
	public final int alpha;
	
	public final Dimensions2 source;

	/**
	 * Works from the last character backwards, so for a length of 3 index 2 uses firstKey, index 1
	 * secondKey and index 0 firstKey again; the result has the same length as the input, and a
	 * non-String argument throws ClassCastException.
	 */
	public static String decode(Object input) {
		Object value = input;
		int unusedKey = 5 << 4 ^ (3 << 2 ^ 3);
		String text;
		int length = (text = (String) value).length();
		char[] chars = new char[length];
		int secondKey = 4 << 3 ^ 2;
		int index;
		int next = index = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		// XOR the characters from the end, alternating between the two keys
		for (; next >= 0; next = index) {
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			// With an odd length the loop ends here after the lone first character, so no negative
			// index is ever read.
			if (index < 0) {
				break;
			}
			int paired = index;
			index--;
			chars[paired] = (char) (text.charAt(paired) ^ secondKey);
		}
		return new String(chars);
	}

	/**
	 * Prints alpha first, then red, green and blue, between blank lines, and flushes so the output
	 * appears even though the writer stays open.
	 */
	public void dump(PrintWriter out) {
		out.println("");
		out.println(StringMask.unscramble(""));
		out.println(""+ BeanMap.j_3("")+alpha+
				StringMask.unscramble("")+ Integer.toHexString(alpha)+ BeanMap.j_3(""));
		out.println(""+StringMask.unscramble("")+red+ BeanMap.j_3("")+
				 Integer.toHexString(red)+ StringMask.unscramble(""));
		out.println(""+ BeanMap.j_3("")+green+StringMask.unscramble("")+
				 Integer.toHexString(green)+ BeanMap.j_3(""));
		out.println(""+StringMask.unscramble("")+blue+ BeanMap.j_3("")+
				 Integer.toHexString(blue)+ StringMask.unscramble(""));
		out.println("");
		out.flush();
	}

	public void dumpToStdout() {
		// The wrapper is flushed but never closed, because closing it would also close System.out.
		PrintWriter out = new PrintWriter(System.out);
		dump(out);
		out.flush();
	}

	public DebugDump(Dimensions2 source,int red,int green,int blue,int alpha) {
		this.source = source;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/**
	 * Only casts; a non-String argument throws ClassCastException.
	 */
	public static String unmaskString(Object s) {
		return (String) s;
	}
}
