/*
 * Base for chunks that carry a name and an index and write themselves from a string and a byte
 * array, plus a static helper that restores a scrambled string.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractChunk {
	
	/**
	 * Walks the string from its last character back to the first, XORing characters alternately
	 * with k3 and k2, so output length equals input length; a non-String argument fails the cast.
	 */
	public static String decodeString(Object obj) {
		String s = (String) obj;
		char[] vec = new char[s.length()];
		int x = s.length()-1;
		int k1 = (3^5)<<3^1;
		int k2 = (2<<3^3);
		int k3 = ((2^5)<<4^4<<1);
		while (x >= 0) {
			vec[x] = (char) (s.charAt(x--) ^ k3);
			if (x<0)
				break;
			vec[x] = (char) (s.charAt(x--) ^ k2);
		}
		return new String(vec);
	}
	
	public final String name;
	public final int index;
	
	public abstract void writeBytes(String xmp2, byte[] array) throws ValidationException, IOException;
	
	public AbstractChunk(String name, int index){
		this.name = name;
		this.index = index;
	}
}
