/*
 * Holds three unsigned 16-bit indices, readable from a bit decoder and writable as an opcode byte
 * followed by the three values, with a visitor hook.
 */
package unnamed;

/**
 * Record of three indices, written as opcode 57 plus its operand class followed by
 * the indices.
 */
public final class IndexedRecord extends CloneableNode implements Encodable {

    public static final short OPCODE = 0x39;

    private static final byte TYPE_CODE = 7;

    private final int first;
    private final int second;
    private final int third;

    /**
     * Stores the values as given; the public two-index constructor adds one to the second so that
     * getSecondIndex can subtract it back.
     */
    private IndexedRecord(int helperIndex, int firstIndex, int dataWidth) {
        this.first = helperIndex;
        this.second = firstIndex;
        this.third = dataWidth;
    }

    @Override
    public String toString() {
        String txt = MedianCutQuantizer.unscramble("") + first + LabelText.get("") + second + MedianCutQuantizer.unscramble("");
        return txt;
    }

    /**
     * Always throws, so callers must not rely on describe for this record.
     */
    @Override
    public String describe() {
        throw new RuntimeException(LabelText.get(""));
    }

    @Override
    public int getSize() {
        return TYPE_CODE;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Example: new IndexedRecord(4, 6) stores 7, and this returns 6.
     */
    public int getSecondIndex() {
        return second - 1;
    }

    /**
     * firstIndex + 1 must fit in the unsigned short that the reading constructor takes, or a
     * written record will not read back the same.
     */
    public IndexedRecord(int helperIndex, int firstIndex) {
        this(helperIndex, firstIndex + 1, 0);
    }

    /**
     * Reads the fields in the same order writeTo writes them.
     */
    public IndexedRecord(BitDecoder reader) {
        this(reader.readUShort(), reader.readUShort(), reader.readUShort());
    }

    @Override
    public void writeTo(DataWriter builder) {
        builder.writeByte(OPCODE + getFlagBits());
        builder.writeShort(first);
        builder.writeShort(second);
        builder.writeShort(third);
    }

    @Override
    public byte getSizeCode() {
        return 32;
    }

    public String accept(RecordVisitor visitor) {
        return visitor.visit(this);
    }
}
