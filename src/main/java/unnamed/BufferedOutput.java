package unnamed;

/**
 * Buffers output to a {@link DataWriter}.  If the
 * underlying writer is a {@code DataSink}, then it can be used directly
 * without buffering.
 *
 */
public final class BufferedOutput implements DataWriter {

    private static final int BUFFER_SIZE = 8196 + 28;
    private final byte[] buffer;
    private final DataWriter output;
    private final DataWriter lengthWriter;
    private int count;
    private DataWriter sink;

    /**
     * Creates a new instance that will write to an underlying writer.
     *
     * @param output the underlying writer to write to
     * @param type   the record type identifier to output
     */
    public BufferedOutput(DataWriter output, int type) {
        this.output = output;

        output.writeShort(type);
        if (output instanceof DataSink) {
            DataSink sliceable = (DataSink) output;
            this.lengthWriter = sliceable.delayedWriter(2);
            buffer = null;
            sink = output;
        } else {
            this.lengthWriter = output;
            buffer = new byte[BUFFER_SIZE];
            sink = new ByteSegmentReader(buffer, 0);
        }
    }

    /**
     * Returns the total size of the record, including the four-byte header and
     * all written data.
     *
     * @return the size of the record
     */
    public int size() {
        return 4 + count;
    }

    /**
     * Writes the given shorts.
     */
    public void writeShort(int value) {
        sink.writeShort(value);
        count += 2;
    }

    /**
     * Writes the given integer.
     */
    public void writeInt(int value) {
        sink.writeInt(value);
        count += 4;
    }

    /**
     * Writes the given long integer.
     */
    public void writeLong(long value) {
        sink.writeLong(value);
        count += 8;
    }

    /**
     * Writes the given byte.
     */
    public void writeByte(int value) {
        sink.writeByte(value);
        count++;
    }

    /**
     * Returns the amount of space remaining in the buffer.
     *
     * @throws IllegalStateException if this record has been finished
     */
    public int remaining() {
        if (sink == null) throw new IllegalStateException(StreamPumper2.unscramble(""));
        return BUFFER_SIZE - count;
    }

    /**
     * Writes the given byte array.
     */
    public void write(byte[] data) {
        sink.write(data);
        count += data.length;
    }

    /**
     * Writes the given byte array.
     */
    public void write(byte[] data, int off, int len) {
        sink.write(data, off, len);
        count += len;
    }

    /**
     * Writes the given double.
     */
    public void writeDouble(double value) {
        sink.writeDouble(value);
        count += 8;
    }

    /**
     * Finishes writing this record, and commits its body to the underlying
     * writer.
     *
     * @throws IllegalStateException if the record has previously been finished
     */
    public void finish() {
        if (sink == null) throw new IllegalStateException(FloatRectangle.decodeString(""));
        lengthWriter.writeShort(count);
        if (buffer != null) {
            output.write(buffer, 0, count);
            sink = null;
        } else {
            sink = null;
        }
    }

}
