/*
 * A two-byte record with type code 132 that holds a flag as a short: 1 when true, 0 when false.
 */
package unnamed;

public final class BooleanRecord2
extends AbstractRecord {
    public static final short TYPE_CODE = 132;
    /**
     * Kept as an int so the raw short read from input is preserved and written back unchanged by
     * serialize.
     */
    private int value;

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ObjectStrings.decode((Object)""));
        stringBuffer.append(SpatialNodeBase.decode("")).append(this.getValue()).append("\n");
        stringBuffer.append(ObjectStrings.decode((Object)""));
        return stringBuffer.toString();
    }

    @Override
    public short typeCode() {
        return 132;
    }

    @Override
    public int size() {
        // Matches the single writeShort in serialize.
        return 2;
    }

    public BooleanRecord2() {
    }

    public void setValue(boolean enabled) {
        this.value = enabled ? 1 : 0;
    }

    public BooleanRecord2(DataInput littleEndianInput) {
        // Any short is accepted here, but getValue reports true only for 1, so a stored 2 reads as
        // false while still serializing as 2.
        this.value = littleEndianInput.readShort();
    }

    @Override
    public Object clone() {
        // Copies the raw stored value, not the boolean view of it.
        BooleanRecord2 record = new BooleanRecord2();
        record.value = this.value;
        return record;
    }

    @Override
    public void serialize(DataWriter littleEndianOutput) {
        littleEndianOutput.writeShort(this.value);
    }

    public boolean getValue() {
        return this.value == 1;
    }
}
