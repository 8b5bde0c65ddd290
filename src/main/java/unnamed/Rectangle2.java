/*
 * Stores four final coordinates and prints them in order x1, y1, x2, y2, alongside two static
 * string helpers.
 */
package unnamed;

public final class Rectangle2 {

	public final double x1, y1, x2, y2;
	
	public Rectangle2(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
	
    /**
     * Decodes a string by XOR-ing its characters with two alternating keys,
     * starting from the last character.
     */
    public static String decodeString(final Object str){
        String s = (String) str;
        int len = s.length();
        char c[] = new char[len];
        int otherKey = 3;
        int lastKey = 2 << 3 ^ 4;
        int i = len - 1;
        // Indices are walked from the end, so the last character always uses lastKey and the
        // length's parity decides the first. For length 3, indices 2 and 0 use lastKey and index 1
        // uses otherKey.
        while (i >= 0) {
            c[i] = (char) (s.charAt(i) ^ lastKey);
            i--;
            if (i < 0) {
                break;
            }
            c[i] = (char) (s.charAt(i) ^ otherKey);
            i--;
        }
        return new String(c);
    }
	
	public final String toString() {
		return new StringBuffer().append(FiBridge.unscramble("")).append(x1).append(com.drew.lang.Prn.j("")).append(y1)
		.append(FiBridge.unscramble("")).append(x2).append(com.drew.lang.Prn.j("")).append(y2).append("").toString();
	}

    /**
     * Only casts its argument, so a non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
