/*
 * Record with tag type 431 that keeps a flag inside a single int. The flag is written and read
 * through a shared BitField, and writeTo emits the whole int unchanged. Instances come either from
 * a boolean or from an int read back out of a DataInput.
 */
package unnamed;

public final class FlagAttribute2 extends AbstractRecord {
    private static final BitField BIT_CODEC = IntInstanceCache.getInstance(1);
    public static final short TAG_TYPE = 431;
    private int value;


    @Override
    public short getTagType() {
        return 431;
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.writeInt(this.value);
    }

    private FlagAttribute2(int value) {
        this.value = value;
    }

    public void setFlag(boolean flag) {
        this.value = BIT_CODEC.conditionalInt(this.value, flag);
    }

    @Override
    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append(de.schlichtherle.license.NuL.j("")).append(RpnEvaluator.xorDecode("")).append(HexFormat.toHex(this.value)).append("\n");
        text.append(de.schlichtherle.license.NuL.j(""));
        return text.toString();
    }

    /**
     * Starts from 0 and then applies the flag, so the only bits that can be set are the ones
     * setFlag writes.
     */
    public FlagAttribute2(boolean flag) {
        this(0);
        this.setFlag(flag);
    }


    public FlagAttribute2(DataInput input) {
        this(input.readInt());
    }

    @Override
    public int getLength() {
        return 2;
    }

    /**
     * Returns true when the codec finds any of its bits set in the stored int.
     */
    public boolean isSet() {
        return BIT_CODEC.anyBitSet(this.value);
    }

}
