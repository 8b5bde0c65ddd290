/*
 * Wraps codec classes behind instance methods that build a fresh coder for each call and return
 * its output. Static helpers cast an Object to String, and one of them also XOR-transforms the
 * characters.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CodecFacade {
    public byte[] encodeLzw(byte[] input, int order, int pad, boolean littleEndian) throws IOException {
        LzwEncoder encoder = new LzwEncoder(order, pad, littleEndian);
        byte[] result = encoder.encode(input);
        return result;
    }

    /**
     * Walks from the last character backwards, XORing alternately with xorEven and xorOdd, so
     * parity counts from the end: for length 3, indices 2 and 0 take xorEven and index 1 takes
     * xorOdd. An empty string returns empty, and a non-String argument throws ClassCastException
     * at the cast.
     */
    public static String lookupString(Object input) {
        int seed = (4 << 4) ^ ((2 << 2) ^ (3));
        int xorOdd = ((5 << 4) ^ ((2 << 2) ^ (3)));
        int xorEven = (((3 ^ 5) << 3) ^ 4);

        String str = (String) input;
        int len = str.length();
        char[] chars = new char[len];

        int i = len - 1;
        while (i >= 0) {
            chars[i] = (char) (str.charAt(i) ^ xorEven);
            i--;
            if (i < 0) break;
            chars[i] = (char) (str.charAt(i) ^ xorOdd);
            i--;
        }
        return new String(chars);
    }

    public byte[] decodeLzw(byte[] data, int limit, int maxPass) throws ValidationException, IOException {
        byte[] result = new PackBitsCodec().decode(data, limit);
        return result;
    }

    public byte[] decodeHuffman(byte[] data, int pad, int bitLength, int order) throws IOException {
        InputStream stream = new ByteArrayInputStream(data);
        LzwDecoder huff = new LzwDecoder(pad, order);
        byte[] result = huff.decode(stream, bitLength);
        return result;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
