package unnamed;

/**
 * Base of the records that write a type code, their data size and their data, a four-byte header before it.
 * <p>Each record answers to one name of each family below (its type code, its data size, the writing of its
 * data); every other name of the family passes the call on, in turn, until it reaches the one the record gives.</p>
 */
public abstract class AbstractRecord extends Entry2 {

    // the type code

    public short getTypeCode() {
        return getTypeId();
    }

    public short getTypeId() {
        return getRecordType();
    }

    public short getRecordType() {
        return getType();
    }

    public short getType() {
        return getTagId();
    }

    public short getTagId() {
        return getTag();
    }

    public short getTag() {
        return getTagType();
    }

    public short getTagType() {
        return typeCode();
    }

    public short typeCode() {
        return getRecordCode();
    }

    public short getRecordCode() {
        return getMagic();
    }

    public short getMagic() {
        return getCode();
    }

    public short getCode() {
        return getRecordId();
    }

    public short getRecordId() {
        return getMagicNumber();
    }

    public short getMagicNumber() {
        return (short) getMaxVersion();
    }

    public int getMaxVersion() {
        return getTypeCode();
    }

    // the size of the data

    public int getDataSize() {
        return getSize();
    }

    public int getSize() {
        return getLength();
    }

    public int getLength() {
        return byteLength();
    }

    public int byteLength() {
        return getDataLength();
    }

    public int getDataLength() {
        return getByteCount();
    }

    public int getByteCount() {
        return size();
    }

    public int size() {
        return getCount();
    }

    public int getCount() {
        return contentLength();
    }

    public int contentLength() {
        return getRecordLength();
    }

    public int getRecordLength() {
        return getSizeCode();
    }

    public int getSizeCode() {
        return getVersion();
    }

    public int getVersion() {
        return getSerializedSize();
    }

    public int getSerializedSize() {
        return getDataSize();
    }

    // the writing of the data

    public void writeTo(DataWriter out) {
        write(out);
    }

    public void write(DataWriter out) {
        serialize(out);
    }

    public void serialize(DataWriter out) {
        writeData(out);
    }

    public void writeData(DataWriter out) {
        writeTo(out);
    }

    /** @return the size of the record, its four-byte header included */
    @Override
    public int getRecordSize() {
        return 4 + getDataSize();
    }

    /** Writes the header and the data into the array. */
    @Override
    public int writeTo(int offset, byte[] data) {
        int dataSize = getDataSize();
        ByteSegmentReader out = new ByteSegmentReader(data, offset, 4 + dataSize);
        out.writeShort(getTypeCode());
        out.writeShort(dataSize);
        writeTo(out);
        return 4 + dataSize;
    }

    public void serialize(RecordOutput out) {
        writeTo((DataWriter) out);
    }
}
