/*
 * Turns a BitReader into an InputStream that rescales each field it reads to a fixed bit width. A
 * field of width header is read, then shifted left or right so that it spans bits bits.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BitInputStream extends InputStream {

    private final BitReader s;
    
    private final int bits;
    
    public BitInputStream(BitReader s, int bits) {
        this.s = s;
        this.bits = bits;
    }
    
    @Override
    public int read() throws IOException {
        try {
            // Reads an 8-bit field and rescales it to the stream width. An EOFException from the
            // reader becomes the -1 end-of-stream result.
            return this.readBits(8);
        } catch (EOFException e) {
            return -1;
        }
    }
    
    /**
     * Fills size slots in order, each with readBits(header). A size of 0 returns an empty array.
     */
    public int[] readBits(int header, int size) throws IOException {
        int[] ret = new int[size];
        for (int i = 0; i < size; i++) {
            ret[i] = this.readBits(header);
        }
        return ret;
    }
    
    // scales a value of the given bit width to this stream's bit width
    public int readBits(int header) throws IOException {
        int value = this.s.readBits(header);
        if (header < this.bits) {
            // A narrower field gets zero low bits. Example: header 4, bits 8, value 10 (1010)
            // becomes 160 (10100000).
            return value << (this.bits - header);
        } else if (header > this.bits) {
            // A wider field drops its low bits. Example: header 12, bits 8 keeps the top 8 bits.
            return value >> (header - this.bits);
        } else {
            return value;
        }
    }
}
