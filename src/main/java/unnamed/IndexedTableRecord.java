/*
 * Record with a reserved zero int, length, offset and extraFlags, followed by a growable table of
 * ints that takes up the rest of the input. The reading constructor and writeTo use the same field
 * order. Records made with the no-argument constructor have no table until addValue allocates one,
 * and count reports zero until then.
 */
package unnamed;

public class IndexedTableRecord extends AbstractRecord {
    private IntList table;
    private int offset;
    public static final short TYPE_CODE = 523;
    private int length;
    private int extraFlags;

    public int getLength() {
        return this.length;
    }

    public int valueAt(int index) {
        return this.table.get(index);
    }

    public IndexedTableRecord(RecordInput reader) {
        // The first int must be zero; any other value throws RecordFormatException carrying the
        // value that was read.
        int reserved = reader.readInt();
        if(reserved != 0) {
            throw new RecordFormatException(MessageCodec.unmaskString("") + reserved);
        } else {
            this.length = reader.readInt();
            this.offset = reader.readInt();
            this.extraFlags = reader.readInt();
            // Integer division rounds down: 10 bytes left gives 2 entries, and the last 2 bytes
            // stay unread.
            int entryCount = reader.remaining() / 4;
            this.table = new IntList(entryCount);

            for(int i = 0; i < entryCount; ++i) {
                this.table.add(reader.readInt());
            }

        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        // A new IntList receives all values, so later changes to either table do not affect the
        // other.
        IndexedTableRecord copy = new IndexedTableRecord();
        copy.length = this.length;
        copy.offset = this.offset;
        copy.extraFlags = this.extraFlags;
        copy.table = new IntList();
        copy.table.addAll(this.table);
        return copy;
    }

    public void addValue(int value) {
        // Allocates the table on first use for records made with the no-argument constructor.
        if(this.table == null) {
            this.table = new IntList();
        }

        this.table.add(value);
    }

    public IndexedTableRecord() {
    }

    @Override
    public void writeTo(DataWriter out) {
        // Writes the reserved zero that the reading constructor requires.
        out.writeInt(0);
        out.writeInt(this.getLength());
        out.writeInt(this.getOffset());
        out.writeInt(this.extraFlags);

        for(int i = 0; i < this.count(); ++i) {
            out.writeInt(this.valueAt(i));
        }

    }

    public void setValue(int index, int value) {
        // Needs an allocated table and an index below count().
        this.table.set(index, value);
    }

    public static int sizeFor(int count) {
        // Example: sizeFor(3) = 20 + 4 * 3 = 32.
        return 20 + 4 * count;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append(BaseException.unmaskString(""));
        text.append(MessageCodec.unmaskString("")).append(Integer.toHexString(this.getLength())).append("\n");
        text.append(BaseException.unmaskString("")).append(Integer.toHexString(this.getOffset())).append("\n");

        // One line for each table value, giving its position and its value in hex.
        for(int i = 0; i < this.count(); ++i) {
            text.append(MessageCodec.unmaskString("")).append(i).append(BaseException.unmaskString("")).append(Integer.toHexString(this.valueAt(i))).append("\n");
        }

        text.append(MessageCodec.unmaskString(""));
        return text.toString();
    }

    @Override
    public int byteLength() {
        // Four header ints (16 bytes) plus 4 per table value, so 3 values give 28.
        return 16 + this.count() * 4;
    }

    public int count() {
        // Zero when the table was never allocated.
        return this.table == null?0:this.table.size();
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
