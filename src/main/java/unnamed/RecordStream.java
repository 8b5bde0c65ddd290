package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Hands out the records of a list one by one, with a look at the next one; or, made on the bytes of a stream,
 * its values and words, little endian.
 */
public final class RecordStream {

    private final List<? extends Entry2> list;
    private int nextIndex;
    private final InputStream in;

    public RecordStream(List<? extends Entry2> list, int startIndex) {
        this.list = list;
        this.nextIndex = startIndex;
        this.in = null;
    }

    public RecordStream(InputStream in) {
        this.list = Collections.emptyList();
        this.in = in;
    }

    /** @return the next four bytes, little endian */
    public int readValue() throws IOException {
        return readWord() | readWord() << 16;
    }

    /** @return the next two bytes, little endian, unsigned */
    public int readWord() throws IOException {
        int b0 = in.read();
        int b1 = in.read();
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        return b1 << 8 | b0;
    }

    /** @return the next count bytes */
    public byte[] readBytes(int count) throws IOException {
        byte[] result = new byte[count];
        int read = 0;
        while (read < count) {
            int n = in.read(result, read, count - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return result;
    }

    public boolean hasNext() {
        return nextIndex < list.size();
    }

    public Entry2 getNext() {
        if (!hasNext()) {
            throw new RuntimeException(String.valueOf(nextIndex));
        }
        return list.get(nextIndex++);
    }

    /** @return the class of the next record, or {@code null} at the end */
    public Class<? extends Entry2> peekNextClass() {
        return hasNext() ? list.get(nextIndex).getClass() : null;
    }

    /** @return the type of the next record, or -1 at the end */
    public int peekNextSid() {
        return hasNext() ? list.get(nextIndex).getRecordId() : -1;
    }
}
