package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that can write individual bits into another OutputStream.
 */
public class BitOutputStream extends OutputStream implements BitReader2 {

    private final OutputStream out;

    private int buffer = 0;

    private int bitCount = 0;

    // 73 packs bits from the low end of each byte, 77 from the high end
    private final int bitOrder;

    private int count = 0;

    /**
     * Writes the eight low-order bits of the argument.
     *
     * @param b the <code>byte</code>.
     * @throws java.io.IOException if an I/O error occurs.
     */
    @Override
    public void write(int b) throws IOException {
        writeBits(b, 8);
    }

    /**
     * Writes a specified number bits into the output stream.
     *
     * @param bits         bits to write in the lower end of this integer
     * @param bitsToWrite number of bits to write
     * @throws IOException if there is a problem with the underlying stream
     */
    public void writeBits(int bits, int bitsToWrite) throws IOException {
        // only use lower 'bitsToWrite' bits.
        bits = bits & ((1 << bitsToWrite) - 1);

        if (bitOrder == 73) {
            buffer |= (bits << bitCount);
        } else if (bitOrder == 77) {
            buffer = (buffer << bitsToWrite) | bits;
        } else
            throw new IOException(new StringBuffer().append(TextException.decode("")).append(bitOrder).toString());

        bitCount += bitsToWrite;

        while (bitCount >= 8) {
            if (bitOrder == 73) {
                int nextOut = buffer & 0xFF;
                writeByte(nextOut);
                buffer >>= 8;
                bitCount -= 8;
            } else if (bitOrder == 77) {
                int nextOut = (buffer >> (bitCount - 8)) & 0xFF;
                writeByte(nextOut);
                bitCount -= 8;
            }
            // strip high unused bits
            int mask = (1 << bitCount) - 1;
            buffer = buffer & mask;
        }
    }

    public BitOutputStream(OutputStream out, int bitOrder) {
        this.bitOrder = bitOrder;
        this.out = out;
    }

    private void writeByte(int nextOut) throws IOException {
        out.write(nextOut);
        count++;
    }

    /**
     * Writes out the cached bits as a last, partial byte.
     *
     * @throws IOException if there is a problem with the underlying stream
     */
    public void flushBits() throws IOException {
        if (bitCount > 0) {
            // Now flush cached bits
            // Since they are right aligned we must left shift according to bitOrder
            int mask = (1 << bitCount) - 1;
            int nextOut = buffer & mask;

            if (bitOrder == 77) {
                nextOut = nextOut << (8 - bitCount);
                out.write(nextOut);
            } else if (bitOrder == 73) {
                out.write(nextOut);
            }
        }
        // Reset bit pointer
        bitCount = 0;
        buffer = 0;
    }

    /**
     * Returns the number of written bytes, counting a partially filled
     * last byte that has not been flushed yet.
     */
    public int getBytesWritten() {
        return count + (bitCount > 0 ? 1 : 0);
    }

}
