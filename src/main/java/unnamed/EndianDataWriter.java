package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes and numbers to a stream in a byte order (77, 'M': big endian, the default; 73, 'I': little
 * endian), counting what it writes.
 */
public class EndianDataWriter extends OutputStream {
    private final OutputStream out;
    private final int byteOrder;
    private int count = 0;

    public EndianDataWriter(OutputStream out, int byteOrder) {
        this.out = out;
        this.byteOrder = byteOrder;
    }

    public EndianDataWriter(OutputStream out) {
        this(out, 77);
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /** The number of bytes written so far. */
    public int getCount() {
        return count;
    }

    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        count += len;
    }

    /** Writes the low 16 bits of a value. */
    public void write2Bytes(int value) throws IOException {
        if (byteOrder == 77) {
            write(0xff & (value >> 8));
            write(0xff & value);
        } else {
            write(0xff & value);
            write(0xff & (value >> 8));
        }
    }

    public void writeShort(int value) throws IOException {
        write2Bytes(value);
    }

    public void writeInt(int value) throws IOException {
        if (byteOrder == 77) {
            write(0xff & (value >> 24));
            write(0xff & (value >> 16));
            write(0xff & (value >> 8));
            write(0xff & value);
        } else {
            write(0xff & value);
            write(0xff & (value >> 8));
            write(0xff & (value >> 16));
            write(0xff & (value >> 24));
        }
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
