/*
 * Comparator that puts edges with more vertices first, plus a static string decoder.
 */
package unnamed;

import java.util.Comparator;

public class IdSizeComparator implements Comparator<Edge> {
    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorDecode(Object encodedText) {
        int unusedKey = 4 << 4 ^ 1;
        String encoded = (String) encodedText;
        int length = encoded.length();
        char[] buffer = new char[length];
        int secondKey = 5 << 4 ^ 1;
        int index = length - 1;
        int firstKey = 4 << 4 ^ (3 << 2 ^ 3);
        while (index >= 0) {
            buffer[index] = (char) (encoded.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            buffer[index] = (char) (encoded.charAt(index) ^ secondKey);
            index--;
        }
        return new String(buffer);
    }
    /**
     * Subtracting the first size from the second sorts in descending order: sizes 3 and 5 give 5 -
     * 3 = 2, so the 5-vertex edge comes first. Sizes are non-negative ints, so the difference
     * cannot overflow.
     */
    public int compare(Edge e1, Edge e2) {
        return e2.vertices.size() - e1.vertices.size();
    }
}
