package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * A Huffman table as JPEG defines it: the count of codes of each length from 1 to 16 bits, then the
 * symbols in the order of their canonical codes. Reads symbols and the signed values that follow them.
 */
public class AttrNameDecoder {
    /** The largest code of each length (index 1 to 16), or -1 where there is none. */
    private final int[] maxCode = new int[18];

    /** The index in {@link #symbols} of the first code of each length, less that code. */
    private final int[] offset = new int[17];

    private final int[] symbols;

    public AttrNameDecoder(int[] counts, int[] symbols) {
        this.symbols = symbols;
        int code = 0;
        int index = 0;
        for (int length = 1; length <= 16; length++) {
            offset[length] = index - code;
            code += counts[length - 1];
            index += counts[length - 1];
            maxCode[length] = counts[length - 1] == 0 ? -1 : code - 1;
            code <<= 1;
        }
        maxCode[17] = Integer.MAX_VALUE;
    }

    /** A table from 16 counts followed by the symbols. */
    public static AttrNameDecoder create(short[] codes) {
        int[] counts = new int[16];
        int total = 0;
        for (int i = 0; i < 16; i++) {
            counts[i] = codes[i] & 0xFF;
            total += counts[i];
        }
        int[] symbols = new int[total];
        for (int i = 0; i < total; i++) {
            symbols[i] = codes[16 + i] & 0xFF;
        }
        return new AttrNameDecoder(counts, symbols);
    }

    /** A table from the bytes of a DHT segment: 16 counts followed by the symbols. */
    public static AttrNameDecoder fromBytes(byte[] data, int start) {
        int[] counts = new int[16];
        int total = 0;
        for (int i = 0; i < 16; i++) {
            counts[i] = data[start + i] & 0xFF;
            total += counts[i];
        }
        int[] symbols = new int[total];
        for (int i = 0; i < total; i++) {
            symbols[i] = data[start + 16 + i] & 0xFF;
        }
        return new AttrNameDecoder(counts, symbols);
    }

    /** Reads the next code and returns its symbol. */
    public int readCode(ImageInputStream in) throws IOException {
        int code = in.readBit();
        int length = 1;
        while (code > maxCode[length]) {
            if (length == 16) {
                throw new IOException(Integer.toHexString(code));
            }
            code = (code << 1) | in.readBit();
            length++;
        }
        return symbols[code + offset[length]];
    }

    /** Reads the symbol of the next code: the count of bits of the difference that follows. */
    public int readCategory(ImageInputStream in) throws IOException {
        return readCode(in);
    }

    /** Reads a value of {@code size} bits and extends it to its sign. */
    public int readBits(ImageInputStream in, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (size == 16) {
            return 32768;
        }
        int bits = (int) in.readBits(size);
        return bits < (1 << (size - 1)) ? bits - (1 << size) + 1 : bits;
    }

    /** Reads the difference of {@code category} bits that follows a category. */
    public int readDifference(ImageInputStream in, int category) throws IOException {
        return readBits(in, category);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }
}
