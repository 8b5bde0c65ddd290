/*
 * Static helpers that reverse an alternating two-key XOR over a string and unbox integer lists
 * into primitive int and double arrays.
 */
package unnamed;

import java.util.List;

public class ArrayConversions {

    public static String unscrambleString(Object str) {

        int keyI = 3 ^ 5;
        int keyC = ((3 ^ 5) << 3) ^ (2 ^ 5);

        String original = (String) str;
        char[] chars = new char[original.length()];
        // Walks backwards from the last char, XORing the last char and every second one before it
        // with keyC and the rest with keyI. For length 3, indices 2 and 0 use keyC and index 1
        // uses keyI.
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (original.charAt(i) ^ keyC);
            --i;

            if (i < 0) {
                break;
            }

            chars[i] = (char) (original.charAt(i) ^ keyI);
        }
        return new String(chars);
    }

    public static double[] toDoubleArray(List<Integer> input) {
        double[] doubles = new double[input.size()];
        int i = 0;
        for (Integer d : input) {
            doubles[i++] = d;
        }
        return doubles;
    }

    public static int[] toIntArray(List<Integer> input) {
        int[] ints = new int[input.size()];
        int i = 0;
        for (Integer n : input) {
            ints[i++] = n;
        }
        return ints;
    }

}
