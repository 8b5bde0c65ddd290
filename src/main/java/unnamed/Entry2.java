package unnamed;

/**
 * A record of a record stream: its type, and its bytes, header included, written into an array.
 */
public abstract class Entry2 extends ByteReader {

    /**
     * Writes the record, header included, into the array.
     *
     * @return the number of bytes written
     */
    public abstract int writeTo(int offset, byte[] data);

    /** @return the size of the record, header included */
    public abstract int size();

    public int getRecordSize() {
        return size();
    }

    @Override
    public int read(int offset, byte[] data) {
        return writeTo(offset, data);
    }

    @Override
    public int getDepth() {
        return getRecordSize();
    }

    /**
     * @return the type of the record; each record gives one of these names, the others pass the call on
     */
    public short getRecordId() {
        return getTypeCode();
    }

    public short getTypeCode() {
        return getRecordType();
    }

    public short getRecordType() {
        return getTag();
    }

    public short getTag() {
        return getCode();
    }

    public short getCode() {
        return getRecordId();
    }
}
