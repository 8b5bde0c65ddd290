/*
 * Immutable, serializable triple of doubles read through three getters, with two static string
 * helpers.
 */
package unnamed;

import java.io.Serializable;

public class DoubleTriple implements Serializable {
    /**
     * The fixed serial number keeps stored instances readable as long as the field layout stays
     * compatible; changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 5306874947404636157L;
    private final double a;
    private final double b;
    private final double c;

    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorDecode(Object encodedText) {
        int unusedKey = 5 << 3 ^ (2 ^ 5);
        String encoded = (String) encodedText;
        int length = encoded.length();
        char[] buffer = new char[length];
        int secondKey = 4 << 3 ^ 4;
        int index = length - 1;
        int firstKey = 5 << 3;
        while (index >= 0) {
            buffer[index] = (char) (encoded.charAt(index) ^ firstKey);
            index--;
            // A string of odd length ends after a first-key step, so the loop exits here instead
            // of reading index -1.
            if (index < 0) {
                break;
            }
            buffer[index] = (char) (encoded.charAt(index) ^ secondKey);
            index--;
        }
        return new String(buffer);
    }
    public double getFirst() {
        return a;
    }

    public DoubleTriple(double a, double b, double c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public double getSecond() {
        return b;
    }

    public double getThird() {
        return c;
    }

    /**
     * Returns its argument cast to String without changing it.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
