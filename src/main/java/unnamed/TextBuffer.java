package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable buffer of the bytes of a text, with the name of their encoding.
 */
public class TextBuffer {

    private byte[] data;
    private int length;
    private final String encoding;

    /**
     * An empty buffer of UTF-8 bytes.
     *
     * @param capacity the number of bytes it first has room for
     */
    public TextBuffer(int capacity) {
        this(new byte[Math.max(capacity, 16)], 0, StandardCharsets.UTF_8.name());
    }

    /**
     * @param bytes the bytes of the text
     * @param length the number of bytes used
     * @param encoding the name of their encoding
     */
    public TextBuffer(byte[] bytes, int length, String encoding) {
        this.data = bytes;
        this.length = length;
        this.encoding = encoding;
    }

    public String getEncoding() {
        return encoding;
    }

    public int length() {
        return length;
    }

    /** @return the byte at the index, from 0 to 255 */
    public int byteAt(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
        return data[index] & 0xFF;
    }

    public void append(byte b) {
        ensureCapacity(length + 1);
        data[length++] = b;
    }

    public void append(byte[] bytes) {
        append(bytes, 0, bytes.length);
    }

    public void append(byte[] bytes, int offset, int count) {
        ensureCapacity(length + count);
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
    }

    private void ensureCapacity(int needed) {
        if (needed > data.length) {
            data = Arrays.copyOf(data, Math.max(needed, data.length * 2));
        }
    }
}
