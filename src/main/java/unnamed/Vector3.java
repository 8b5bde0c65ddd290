/*
 * Immutable three-component vector of doubles whose toString joins x, y and z with looked-up
 * separators, plus two static string helpers.
 */
package unnamed;

public final class Vector3 {
	
	public final double x;
	public final double y;
	public final double z;
	
	// characters alternate between two xor keys, walking from the last one backwards
	public static String decodeString (Object o) {
		String encoded = (String) (o);
		int length = encoded.length();
		char[] decoded = new char[length];
		for (int pos = length - 1; pos >= 0;) {
			
			// The key here is 113; for a string of length 3, positions 2 and 0 use 113 and
			// position 1 uses 2.
			decoded[pos] = (char) (encoded.charAt(pos) ^ (((2 ^ 5) << 4) ^ 1));
			
			pos--;
			if (pos < 0) break;
			decoded[pos] = (char) (encoded.charAt(pos) ^ 2);
			pos--;
		}
		return new String(decoded);
	}
	
	
	@Override
	public final String toString() {

		return TupleTextLookup.decode("")
				+x
				+com.drew.imaging.raf.Con.j("")
				+y
				+TupleTextLookup.decode("")
				+z
			+"";
	}
	
	public Vector3(double x, double y, double z) {
			this.x = x;
			this.y = y;
			this.z = z;
	}

	/**
	 * Returns its argument cast to String, unchanged.
	 */
	public static String decode(Object s) {
		return (String) s;
	}
}
