/*
 * Reads and writes a record whose body is kept as raw bytes. The record is an 8-byte header
 * (flags, type id, then body length), followed by the body.
 */
package unnamed;

/**
 * The text of a text box: the bytes after the 8-byte header, kept as they are.
 */
public class LayerRecord extends Box {
    public static final short RECORD_ID = (short) 0xF00D;

    /**
     * Starts empty, so a new record writes as a bare 8-byte header.
     */
    private byte[] data = new byte[0];

    public LayerRecord() {
        setRecordId(RECORD_ID);
    }

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        // The length field of the header says how many body bytes follow the 8 header bytes.
        int length = readHeader(data, offset);
        this.data = new byte[length];
        System.arraycopy(data, offset + 8, this.data, 0, length);
        return getSize();
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, this.data.length);
        System.arraycopy(this.data, 0, data, offset + 8, this.data.length);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        // Header plus body, so a 5-byte body gives 13; both parse and writeTo return this count.
        return 8 + data.length;
    }
}
