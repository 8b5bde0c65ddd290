package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of a drawing object: a list of sub-records (the object's common data, its note,
 * its embedded object reference...), written one after another and padded to four bytes.
 */
public final class Method2 extends AbstractRecord {
    public static final short TYPE = 0x5D;

    private final List<SerializableRecord> records = new ArrayList<SerializableRecord>();

    public Method2() {
    }

    /** The sub-records, in order. */
    public List<SerializableRecord> getRecords() {
        return records;
    }

    public List<SerializableRecord> getEntries() {
        return records;
    }

    public void insert(int index, SerializableRecord record) {
        records.add(index, record);
    }

    public void add(SerializableRecord record) {
        records.add(record);
    }

    @Override
    public short getTypeCode() {
        return TYPE;
    }

    private int unpaddedSize() {
        int size = 0;
        for (SerializableRecord r : records) {
            size += 4 + r.getLength();
        }
        return size;
    }

    @Override
    public int getDataSize() {
        return (unpaddedSize() + 3) / 4 * 4;
    }

    @Override
    public void writeTo(DataWriter out) {
        for (SerializableRecord r : records) {
            r.writeTo(out);
        }
        for (int i = unpaddedSize(); i < getDataSize(); i++) {
            out.writeByte(0);
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + records;
    }
}
