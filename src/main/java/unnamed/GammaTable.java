/*
 * Applies a gamma curve to the red, green and blue channels of packed ARGB pixels and leaves alpha
 * unchanged. It looks each channel up in a 256-entry table that the constructor fills once.
 */
package unnamed;

public class GammaTable {
    private final int[] table = new int[256];
    private static final boolean unused = false;

    public int lookup(int index) {
        // Index must be 0 to 255; other values throw ArrayIndexOutOfBoundsException.
        return table[index];
    }

    public GammaTable(double gammaNumerator, double gammaDenominator) {
        for (int i = 0; i < 256; ++i) {
            table[i] = gammaValue(i, gammaNumerator, gammaDenominator);
        }
    }

    private int gammaValue(int value, double gammaNumerator, double gammaDenominator) {
        // Raises the normalized level to the power numerator/denominator and rescales; with
        // exponent 0.5, input 64 gives round(255 * sqrt(64/255.0)) = round(127.75) = 128.
        return (int) Math.round(255 * Math.pow(value / 255.0, gammaNumerator / gammaDenominator));
    }

    public int applyGamma(int argb) {
        // Masking with ~0xffffff keeps only the top byte, so alpha passes through while the three
        // lower bytes are rebuilt from the table.
        int alpha = ~0xffffff & argb;
        int red = (argb >> 16) & 255;
        int green = (argb >> 8) & 255;
        int blue = (argb >> 0) & 255;
        red = lookup(red);
        green = lookup(green);
        blue = lookup(blue);
        return alpha | ((red & 255) << 16) | ((green & 255) << 8) | ((blue & 255) << 0);
    }

    /**
     * Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
     */
    public static String decode(Object encoded) {
        Object input = encoded;
        int unusedKey = 2 << 3 ^ (2 ^ 5);
        String text;
        int length = (text = (String) input).length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int index;
        int position = index = length - 1;
        int firstKey = 4 << 3 ^ (2 ^ 5);
        for (; position >= 0; position = index) {
            int current = index;
            char ch = text.charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (text.charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
