/*
 * A fixed-size record with type code 43 that holds two ints. It reads them in order from a
 * BitDecoder and writes them back after one type byte.
 */
package unnamed;

public final class HeaderRecord extends CloneableNode {
    public static final byte TYPE_CODE = 43;
    private final int firstValue;
    private final int secondValue;

    public HeaderRecord() {
        this.firstValue = 0;
        this.secondValue = 0;
    }

    public HeaderRecord(BitDecoder input) {
        // The read order must match writeTo, which writes firstValue before secondValue.
        this.firstValue = input.readInt();
        this.secondValue = input.readInt();
    }

    @Override
    public byte getFlags() {
        return 0;
    }

    @Override
    public int getSize() {
        return 9;
    }

    @Override
    public void writeTo(DataWriter out) {
        // The flag bits are added onto the type code, so both share this one leading byte.
        out.writeByte(43 + this.getFlagBits());
        out.writeInt(this.firstValue);
        out.writeInt(this.secondValue);
    }

    @Override
    public String getName() {
        return Placeholder2.sectionName(23);
    }
}
