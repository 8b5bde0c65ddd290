package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bytes and numbers from a stream in a byte order (77, 'M': big endian; 73, 'I': little endian).
 */
public class EndianDataReader {
    private final InputStream in;
    private final int byteOrder;

    public EndianDataReader(InputStream in, int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    public EndianDataReader(byte[] bytes, int byteOrder) {
        this(new ByteArrayInputStream(bytes), byteOrder);
    }

    /** Reads up to {@code count} bytes; returns how many were read. */
    private int fill(byte[] buffer, int count) throws IOException {
        int read = 0;
        while (read < count) {
            int n = in.read(buffer, read, count - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return read;
    }

    /** Reads {@code count} bytes; fails if fewer are left. */
    public byte[] readBytesStrict(int count, String error) throws ValidationException, IOException {
        if (count < 0) {
            throw new ValidationException(error);
        }
        byte[] result = new byte[count];
        if (fill(result, count) < count) {
            throw new ValidationException(error);
        }
        return result;
    }

    /**
     * Reads {@code count} bytes. If fewer are left: fails when strict, else returns null (and tells so when
     * verbose).
     */
    public byte[] readExact(int count, String error, boolean verbose, boolean strict)
            throws ValidationException, IOException {
        byte[] result = new byte[Math.max(0, count)];
        if (count < 0 || fill(result, count) < count) {
            if (strict) {
                throw new ValidationException(error);
            }
            if (verbose) {
                ErrorReporter.log(error);
            }
            return null;
        }
        return result;
    }

    public int readByte(String error) throws ValidationException, IOException {
        return 0xff & readBytesStrict(1, error)[0];
    }

    public int readUnsignedShort(String error) throws ValidationException, IOException {
        byte[] b = readBytesStrict(2, error);
        if (byteOrder == 77) {
            return (0xff & b[0]) << 8 | (0xff & b[1]);
        }
        return (0xff & b[1]) << 8 | (0xff & b[0]);
    }

    public int readInt(String error) throws ValidationException, IOException {
        byte[] b = readBytesStrict(4, error);
        if (byteOrder == 77) {
            return (0xff & b[0]) << 24 | (0xff & b[1]) << 16 | (0xff & b[2]) << 8 | (0xff & b[3]);
        }
        return (0xff & b[3]) << 24 | (0xff & b[2]) << 16 | (0xff & b[1]) << 8 | (0xff & b[0]);
    }

    /** Reads a four-byte number in the reader's byte order. */
    public int readIntOrdered(String name, String error) throws ValidationException, IOException {
        return readInt(error);
    }
}
