/*
 * Exception type for I/O failures that carries a message, plus two static string helpers:
 * unscramble reverses a two-key XOR over the characters and decode only casts its argument to
 * String.
 */
package unnamed;

import java.io.IOException;

public class CodecException2 extends IOException {
    public CodecException2(String s) {
        super(s);
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String unscramble(Object o) {
        Object text = o;
        int mask = ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        String source = (String) text;
        int length = source.length();
        char[] chars = new char[length];
        int secondKey = ((3 ^ 5) << 4) ^ ((2 << 2) ^ 1);
        for(int i = length - 1, firstKey = ((2 ^ 5) << 4) ^ (2 ^ 1); i >= 0; i--) {
            // The decrement inside charAt moves i a second step, so the keys alternate counting
            // from the end: for length 3, indexes 2 and 0 use firstKey and index 1 uses secondKey.
            chars[i] = (char) (source.charAt(i--) ^ firstKey);
            if(i<0) {
                break;
            }
            chars[i] = (char) (source.charAt(i) ^ secondKey);
        }
        return new String(chars);
    }

    public CodecException2() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
