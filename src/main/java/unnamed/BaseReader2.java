/*
 * Reads unsigned numbers of two, three or four bytes from streams and byte arrays in big- or
 * little-endian order, and also reads, skips, checks and compares runs of raw bytes. Each number
 * reader first collects its bytes, then hands them to combine, which folds them in the order that
 * the byteOrder code picks. When debug is on, each number read is printed through logField. Stream
 * readers throw IOException with the caller's message when the data ends early, and array readers
 * that check bounds throw ValidationException with the field name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Base of the binary readers: reads bytes and numbers of a given byte order
 * (77, 'M': big endian; 73, 'I': little endian) from streams and arrays.
 */
public class BaseReader2 {

    /**
     * When true, each number and byte read is printed to standard output; isVerbose reports this
     * same flag.
     */
    protected boolean debug = false;

    public void setDebug(final boolean debug) {
        this.debug = debug;
    }

    public boolean isVerbose() {
        return debug;
    }

    /** Prints a field as a number and as its four characters. */
    protected final void logField(final String name, final int value) {
        // Each byte, from the high one down, becomes one char, so for example 0x41424344 prints as
        // ABCD next to its decimal and hex forms.
        final char[] quad = new char[] {(char) (0xff & (value >> 24)), (char) (0xff & (value >> 16)),
                (char) (0xff & (value >> 8)), (char) (0xff & value)};
        System.out.println(name + ": " + value + " (" + new String(quad) + ", 0x" + Integer.toHexString(value) + ")");
    }

    /** The first {@code count} bytes of {@code bytes}. */
    public static byte[] hexPrefix(final byte[] bytes, final int count) {
        // Copies at most count bytes, so an array shorter than count is returned whole.
        final byte[] result = new byte[Math.min(count, bytes.length)];
        System.arraycopy(bytes, 0, result, 0, result.length);
        return result;
    }

    /** The last {@code count} bytes of {@code bytes}. */
    public static byte[] hexSuffix(final byte[] bytes, final int count) {
        final byte[] result = new byte[Math.min(count, bytes.length)];
        // The copy starts bytes.length - result.length bytes in, so count 2 of a 5-byte array
        // copies indices 3 and 4.
        System.arraycopy(bytes, bytes.length - result.length, result, 0, result.length);
        return result;
    }

    private static int next(final InputStream is, final String exception) throws IOException {
        final int b = is.read();
        // InputStream.read returns -1 at end of stream; that becomes an IOException with the
        // caller's message instead of a byte value.
        if (b < 0) {
            throw new IOException(exception);
        }
        return b;
    }

    private static int combine(final int[] b, final int byteOrder) {
        int result = 0;
        // Code 77 folds the bytes first to last, so the first byte is most significant; any other
        // code, not only 73, folds them last to first. Bytes 0x12 0x34 give 0x1234 with 77 and
        // 0x3412 with 73. Four bytes whose high bit is set give a negative int.
        if (byteOrder == 77) {
            for (int i = 0; i < b.length; i++) {
                result = (result << 8) | b[i];
            }
        } else {
            for (int i = b.length - 1; i >= 0; i--) {
                result = (result << 8) | b[i];
            }
        }
        return result;
    }

    private int readNumber(final String name, final InputStream is, final String exception, final int count,
            final int byteOrder) throws IOException {
        final int[] b = new int[count];
        for (int i = 0; i < count; i++) {
            b[i] = next(is, exception);
        }
        final int result = combine(b, byteOrder);
        if (debug) {
            logField(name, result);
        }
        return result;
    }

    public final byte readByte(final String name, final InputStream is, final String exception) throws IOException {
        // The byte is logged as its unsigned value from 0 to 255 but returned as a signed byte, so
        // 0xFF comes back as -1.
        final int result = next(is, exception);
        if (debug) {
            logField(name, result);
        }
        return (byte) result;
    }

    /** Reads a four-byte number. */
    public final int readWithOrder(final String name, final InputStream is, final String exception, final int byteOrder)
            throws IOException {
        return readNumber(name, is, exception, 4, byteOrder);
    }

    /** Reads a two-byte number. */
    public final int readFromWithOrder(final String name, final InputStream is, final String exception,
            final int byteOrder) throws IOException {
        return readNumber(name, is, exception, 2, byteOrder);
    }

    /** Reads a three-byte number. */
    public final int readStreamWithOrder(final String name, final InputStream is, final String exception,
            final int byteOrder) throws IOException {
        // Three bytes 0x01 0x02 0x03 give 0x010203 with code 77 and 0x030201 otherwise.
        return readNumber(name, is, exception, 3, byteOrder);
    }

    private int numberAt(final String name, final byte[] bytes, final int start, final int count, final int byteOrder) {
        final int[] b = new int[count];
        for (int i = 0; i < count; i++) {
            // Masking with 0xff makes a negative byte add its unsigned value; this method does no
            // bounds check of its own.
            b[i] = 0xff & bytes[start + i];
        }
        final int result = combine(b, byteOrder);
        if (debug) {
            logField(name, result);
        }
        return result;
    }

    /** The four-byte number at the start of {@code bytes}. */
    public final int readEntryWithOrder(final String name, final byte[] bytes, final int byteOrder) {
        return numberAt(name, bytes, 0, 4, byteOrder);
    }

    /** The four-byte number at {@code start}. */
    public final int readEntryAtWithOrder(final String name, final byte[] bytes, final int start, final int byteOrder) {
        return numberAt(name, bytes, start, 4, byteOrder);
    }

    /** The two-byte number at {@code index}. */
    public final int readValueWithOrder(final String name, final int index, final byte[] bytes, final int byteOrder)
            throws ValidationException {
        // Both index and index + 1 must lie inside the array: in a 4-byte array, index 2 reads
        // bytes 2 and 3, while index 3 throws.
        if (index + 1 >= bytes.length) {
            throw new ValidationException(name);
        }
        return numberAt(name, bytes, index, 2, byteOrder);
    }

    /** The two-byte number at the start of {@code bytes}. */
    public final int readTagWithOrder(final String name, final byte[] bytes, final int byteOrder)
            throws ValidationException {
        return readValueWithOrder(name, 0, bytes, byteOrder);
    }

    public final int toUInt16(final String name, final byte[] bytes, final int byteOrder) throws ValidationException {
        return readTagWithOrder(name, bytes, byteOrder);
    }

    /** The two bytes of a 16-bit value. */
    public static final byte[] readBytesWithOrder(final int value, final int byteOrder) {
        // Reverses a two-byte read. Code 77 puts the high byte first and any other code puts the
        // low byte first; bits above the low 16 are dropped, so 0x1234 with 77 gives 0x12 0x34.
        if (byteOrder == 77) {
            return new byte[] {(byte) (value >> 8), (byte) value};
        }
        return new byte[] {(byte) value, (byte) (value >> 8)};
    }

    public final byte[] readBytes(final String name, final int length, final InputStream is, final String exception)
            throws IOException {
        final byte[] result = new byte[length];
        int read = 0;
        // One read may return fewer bytes than asked, so the loop goes on until length bytes have
        // arrived; -1 before then throws with the name appended to the message.
        while (read < length) {
            final int count = is.read(result, read, length - read);
            if (count < 0) {
                throw new IOException(exception + " " + name);
            }
            read += count;
        }
        return result;
    }

    public final byte[] readBytes(final InputStream is, final int length) throws IOException {
        return readBytes("", length, is, "");
    }

    public final byte[] readBytes(final String name, final byte[] bytes, final int start, final int length)
            throws ValidationException {
        // The range must lie inside the array: start 2 and length 3 on a 5-byte array pass and
        // copy bytes 2 to 4.
        if (start < 0 || length < 0 || start + length > bytes.length) {
            throw new ValidationException(name);
        }
        final byte[] result = new byte[length];
        System.arraycopy(bytes, start, result, 0, length);
        return result;
    }

    /** Reads {@code expected.length} bytes and fails unless they are {@code expected}. */
    public final void verifyBytes(final InputStream is, final byte[] expected, final String exception)
            throws ValidationException, IOException {
        for (int i = 0; i < expected.length; i++) {
            final int b = is.read();
            // End of stream counts as a mismatch; bytes read before a mismatch stay consumed.
            if (b < 0 || (byte) b != expected[i]) {
                throw new ValidationException(exception);
            }
        }
    }

    public static boolean matchesSignature(final byte[] bytes, final byte[] signature) {
        // Only the first signature.length bytes are compared, so longer data with a matching
        // prefix matches; null data gives false.
        if (bytes == null || bytes.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (bytes[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    public final void skipBytes(final InputStream is, final int length, final String exception) throws IOException {
        long total = 0;
        while (total < length) {
            // skip may skip fewer bytes than asked; a return below 1 counts as no progress and
            // throws with how far it got, e.g. "(10/16)".
            final long skipped = is.skip(length - total);
            if (skipped < 1) {
                throw new IOException(exception + " (" + total + "/" + length + ")");
            }
            total += skipped;
        }
    }

    public final void skipBytes(final InputStream is, final int length) throws IOException {
        skipBytes(is, length, "");
    }

    public final byte[] readAll(final InputStream is) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int count;
        // The loop ends when read returns 0 or -1.
        while ((count = is.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public final byte[] readRemainingBytes(final InputStream is) throws IOException {
        return readAll(is);
    }

    /** Reads {@code length} bytes at {@code pos} of the file. */
    public final byte[] readFrom(final RandomAccessFile raf, final long pos, final int length, final String exception)
            throws IOException {
        // The range is checked against the file length before seeking, so a read past the end
        // throws IOException with the caller's message before readFully is reached.
        if (pos + length > raf.length()) {
            throw new IOException(exception);
        }
        final byte[] result = new byte[length];
        raf.seek(pos);
        raf.readFully(result);
        return result;
    }

    public static boolean bytesEqual(final byte[] a, final byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    /** Whether {@code length} bytes of {@code a} at {@code aStart} equal those of {@code b} at {@code bStart}. */
    public static boolean regionMatches(final byte[] a, final int aStart, final byte[] b, final int bStart,
            final int length) {
        // A region that runs past the end of either array gives false instead of an exception.
        if (a.length < aStart + length || b.length < bStart + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aStart + i] != b[bStart + i]) {
                return false;
            }
        }
        return true;
    }
}
