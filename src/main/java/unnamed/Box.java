package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A record of a drawing stream. It starts with an eight-byte header, little endian: the options (a short
 * whose four lowest bits are 0xF for a record that holds other records), the record id (a short) and the
 * length of the data that follows (an int).
 */
public abstract class Box implements Cloneable {

    private short options;

    private short recordId;

    /**
     * Reads the record from the data.
     *
     * @param data    the bytes that hold the record
     * @param offset  where the record starts
     * @param factory makes the records that this one holds
     * @return the count of bytes read
     */
    public abstract int parse(byte[] data, int offset, BytesDecoder factory);

    /**
     * Writes the record, header included.
     *
     * @return the count of bytes written
     */
    public abstract int writeTo(int offset, byte[] data, WriteContext listener);

    /** @return the size of the record, header included */
    public abstract int getSize();

    /**
     * Reads the header of the record.
     *
     * @return the length of the data that follows the header
     */
    protected int readHeader(byte[] data, int offset) {
        options = ByteReader2.readShort(data, offset);
        recordId = ByteReader2.readShort(data, offset + 2);
        return ByteReader2.readInt(data, offset + 4);
    }

    /** @return whether the record holds other records */
    public boolean isContainer() {
        return (options & 0x0F) == 0x0F;
    }

    public short getFlags() {
        return options;
    }

    public void setOptions(short options) {
        this.options = options;
    }

    public short getTypeId() {
        return recordId;
    }

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    /** @return the records this one holds; none, unless the record is a container */
    public List<Box> getChildren() {
        return Collections.emptyList();
    }

    /** Sets the records that this one holds; only a container record holds any. */
    public void setChildren(List<Box> children) {
        throw new IllegalStateException();
    }

    public String getDisplayName() {
        return getClass().getSimpleName();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
