package unnamed;

/**
 * A record of a drawing stream: an eight-byte header (options, record id, data length) and its data.
 * <p>Each record answers to one name of each family below (its size, its name, the reading and the writing of
 * its bytes); every other name of the family passes the call on, in turn, until it reaches the one the record
 * gives.</p>
 */
public abstract class BinaryRecord implements Cloneable, Writable {

    /** The size of the header. */
    protected static final int HEADER_SIZE = 8;

    private static final SerializationListener NO_LISTENER = new SerializationListener() {
        public void beforeWrite(int offset, short recordId, BinaryRecord record) {
        }

        public void afterWrite(int offset, short recordId, int size, BinaryRecord record) {
        }
    };

    private short options;
    private short recordId;

    /**
     * Reads the header at the offset.
     *
     * @return the length of the data that follows the header
     */
    protected int readHeader(byte[] data, int offset) {
        options = (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
        recordId = (short) ((data[offset + 2] & 0xFF) | (data[offset + 3] & 0xFF) << 8);
        return (data[offset + 4] & 0xFF) | (data[offset + 5] & 0xFF) << 8
                | (data[offset + 6] & 0xFF) << 16 | (data[offset + 7] & 0xFF) << 24;
    }

    public short getOptions() {
        return options;
    }

    public short getRecordId() {
        return recordId;
    }

    /** @return the record id that the record writes */
    public short getMagic() {
        return getRecordId();
    }

    // the size, header included

    public int size() {
        return getLength();
    }

    public int getLength() {
        return serializedSize();
    }

    public int serializedSize() {
        return size();
    }

    // the name

    public String name() {
        return getDescriptor();
    }

    public String getDescriptor() {
        return name();
    }

    // the reading: the number of bytes read

    public int read(byte[] data, int offset, BytesDecoder decoder) {
        return readFrom(data, offset, decoder);
    }

    public int readFrom(byte[] data, int offset, BytesDecoder decoder) {
        return read(data, offset, decoder);
    }

    // the writing: the number of bytes written

    public int write(int offset, byte[] data, SerializationListener listener) {
        return writeTo(offset, data, listener);
    }

    public int writeTo(int offset, byte[] data, SerializationListener listener) {
        write(new ByteSegmentReader(data, offset, size()));
        return size();
    }

    public void write(DataWriter out) {
        writeTo(out);
    }

    public void writeTo(DataWriter out) {
        byte[] data = new byte[size()];
        write(0, data, NO_LISTENER);
        out.write(data);
    }
}
