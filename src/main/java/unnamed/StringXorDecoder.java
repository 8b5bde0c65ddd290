/*
 * Static helper that casts its argument to String and returns a string of the same length, with
 * every character XOR-ed against one of two keys derived from the class constants.
 */
package unnamed;

/**
 * Decodes a string by XOR-ing its characters, from the last one backwards,
 * with two alternating keys.
 */
public final class StringXorDecoder {

    public static final int VALUE_FIVE = 5;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_ONE = 1;

    private StringXorDecoder() {
        // utility
    }

    public static String xorDecode(Object encoded) {
        Object obj = encoded;
        final int spareKey =
            (VALUE_THREE ^ VALUE_FIVE) << VALUE_THREE ^ VALUE_ONE;
        // A non-String argument throws ClassCastException here.
        final String str = (String) (Object) obj;
        final int len = str.length();
        final char[] result = new char[len];
        final int evenKey =
            VALUE_ONE << VALUE_THREE ^ (VALUE_THREE ^ VALUE_FIVE);
        final int oddKey = VALUE_FIVE << VALUE_FOUR ^ VALUE_FIVE;

        int offset = len - 1;
        int remaining = offset;

        // Keys alternate counting back from the last index, starting with the odd key. For length
        // 3, indices 2 and 0 get the odd key and index 1 gets the even key.
        while (remaining >= 0) {
            result[offset] = (char) (str.charAt(offset--) ^ oddKey);
            if (offset < 0) {
                break;
            }
            // Java takes the array index before the decrement, so charAt(offset + 1) reads the
            // same position that is being written.
            result[offset--] = (char) (str.charAt(offset + 1) ^ evenKey);
            remaining = remaining - 2;
        }

        return new String(result);
    }
}
