/*
 * A two-byte record with type code 141 that holds one short. It is read and written as a single
 * short, and toString prints the value in hex.
 */
package unnamed;

public final class ShortRecord2
extends AbstractRecord {
    public static final short TYPE_A = 2;
    public static final short TYPE_B = 1;
    public static final short TYPE_C = 141;
    public static final short TYPE_D = 0;
    private short value;

    public ShortRecord2() {
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public void serialize(DataWriter littleEndianOutput) {
        littleEndianOutput.writeShort(this.getValue());
    }

    public ShortRecord2(DataInput littleEndianInput) {
        // The value is kept exactly as read; TYPE_A to TYPE_D are not checked against it.
        this.value = littleEndianInput.readShort();
    }

    @Override
    public int size() {
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(RecordStrings.decode(""));
        // Integer.toHexString receives the short widened to int, so a negative value such as -1
        // prints as ffffffff.
        stringBuffer.append(RandomPicker.unscramble("")).append(Integer.toHexString(this.getValue())).append("\n");
        stringBuffer.append(RecordStrings.decode(""));
        return stringBuffer.toString();
    }

    @Override
    public short typeCode() {
        return 141;
    }

    public short getValue() {
        return this.value;
    }
}
