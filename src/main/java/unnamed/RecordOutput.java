package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Writes a record whose data may run on into continuation records.
 */
public final class RecordOutput implements DataWriter {

    /** The type of a continuation record. */
    private static final int CONTINUE_TYPE = 0x003C;

    private final DataWriter out;
    private BufferedOutput current;
    private int totalPreviousRecordsSize;

    public RecordOutput(DataWriter out, int type) {
        this.out = out;
        this.current = new BufferedOutput(out, type);
        this.totalPreviousRecordsSize = 0;
    }

    /** @return an output that only counts the bytes written */
    public static RecordOutput create() {
        return new RecordOutput(new NullSink(), -777);
    }

    /** @return the size of the record and its continuation records, headers included */
    public int getTotalSize() {
        return totalPreviousRecordsSize + current.size();
    }

    /** Finishes the last record. */
    public void finish() {
        current.finish();
    }

    /** Ends the current record and starts a continuation record. */
    public void writePadding() {
        current.finish();
        totalPreviousRecordsSize += current.size();
        current = new BufferedOutput(out, CONTINUE_TYPE);
    }

    private void ensure(int size) {
        if (current.remaining() < size) {
            writePadding();
        }
    }

    /**
     * Writes the characters of a text, each part after a byte that tells whether it is stored two bytes a
     * character; the text runs on into continuation records where it does not fit.
     */
    public void writeString(String text) {
        boolean wide = StringCodec.hasWideChars(text);
        int width = wide ? 2 : 1;
        int i = 0;
        while (true) {
            ensure(1 + width);
            writeByte(wide ? 1 : 0);
            int n = Math.min(current.remaining() / width, text.length() - i);
            String part = text.substring(i, i + n);
            current.write(part.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
            i += n;
            if (i >= text.length()) {
                break;
            }
            writePadding();
        }
    }

    public void writeByte(int v) {
        ensure(1);
        current.writeByte(v);
    }

    public void writeShort(int v) {
        ensure(2);
        current.writeShort(v);
    }

    public void writeInt(int v) {
        ensure(4);
        current.writeInt(v);
    }

    public void writeLong(long v) {
        ensure(8);
        current.writeLong(v);
    }

    public void writeDouble(double v) {
        ensure(8);
        current.writeDouble(v);
    }

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int len) {
        int pos = offset;
        int end = offset + len;
        while (pos < end) {
            if (current.remaining() == 0) {
                writePadding();
            }
            int n = Math.min(current.remaining(), end - pos);
            current.write(b, pos, n);
            pos += n;
        }
    }
}
