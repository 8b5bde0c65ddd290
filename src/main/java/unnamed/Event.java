package unnamed;

/**
 * A record of a record stream that has a type code of its own.
 * <p>Each record answers to one name of each family below (its size, the writing of its bytes); every other name
 * of the family passes the call on, in turn, until it reaches the one the record gives.</p>
 */
public abstract class Event extends Entry2 {

    /** @return the type code of the record */
    public abstract short getTypeCode();

    @Override
    public short getRecordId() {
        return getTypeCode();
    }

    public short getType() {
        return getTypeCode();
    }

    // the size, header included

    @Override
    public int size() {
        return getRawSize();
    }

    public int getRawSize() {
        return getLength();
    }

    public int getLength() {
        return size();
    }

    // the writing of the bytes, header included

    @Override
    public int writeTo(int offset, byte[] data) {
        return writeBytes(offset, data);
    }

    public int writeBytes(int offset, byte[] data) {
        return writeTo(offset, data);
    }
}
