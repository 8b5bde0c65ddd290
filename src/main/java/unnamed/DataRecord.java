/*
 * Fixed-size record holding an int size and four shorts (kind, extraValue, flags, auxValue), read
 * from a RecordInput, written back to a DataWriter in the same order, and cloned field by field.
 * Three BitField objects read and change bits of flags through the hasFlag and setFlag methods,
 * while setFlags replaces the whole value. toString renders every field for inspection, and
 * getTypeCode reports a constant id.
 */
package unnamed;

public final class DataRecord extends AbstractRecord {
    /**
     * BitField built from 4, used only by hasFlagTwo and setFlagTwo.
     */
    private static final BitField FLAG_TWO_MASK = IntInstanceCache.getInstance(4);
    private short flags;
    public static final short VERSION_CODE = 6;
    public static final short KIND_ONE = 1;
    private short extraValue;
    public static final short LEVEL_ONE = 1;
    public static final short MASK_EIGHT = 8;
    /**
     * BitField built from 1, used only by hasFlagOne and setFlagOne.
     */
    private static final BitField FLAG_ONE_MASK = IntInstanceCache.getInstance(1);
    public static final short TAG_THREE = 3;
    public static final short ID_WITH_FLAG = 4103;
    private short kind;
    private int size;
    private short auxValue;
    public static final short TAG_SEVEN = 7;
    public static final short NONE = 0;
    public static final short UNSET = -1;
    /**
     * BitField built from 8, used only by hasFlagThree and setFlagThree.
     */
    private static final BitField FLAG_THREE_MASK = IntInstanceCache.getInstance(8);
    public static final short CODE_FIVE = 5;
    public static final short CODE_TWO = 2;
    public static final short ZERO_CODE = 0;
    public static final short CODE_TWO_ALT = 2;
    public static final short CODE_FOUR = 4;

    public void setFlags(short value) {
        this.flags = value;
    }

    /**
     * Reads in exactly the order writeTo emits: one int, then four shorts, 4 + 2 + 2 + 2 + 2 = 12
     * bytes, matching byteLength.
     */
    public DataRecord(RecordInput reader) {
        this.size = reader.readInt();
        this.kind = reader.readShort();
        this.extraValue = reader.readShort();
        this.flags = reader.readShort();
        this.auxValue = reader.readShort();
    }

    public void setKind(short value) {
        this.kind = value;
    }

    @Override
    public void writeTo(DataWriter out) {
        // Order must mirror the reading constructor, or a written record would be read back with
        // its fields swapped.
        out.writeInt(this.size);
        out.writeShort(this.kind);
        out.writeShort(this.extraValue);
        out.writeShort(this.flags);
        out.writeShort(this.auxValue);
    }

    @Override
    public Object clone() {
        // The no-argument constructor reads nothing; all five fields are primitives, so copying
        // them makes the clone fully independent.
        DataRecord copy = new DataRecord();
        copy.size = this.size;
        copy.kind = this.kind;
        copy.extraValue = this.extraValue;
        copy.flags = this.flags;
        copy.auxValue = this.auxValue;
        return copy;
    }

    public void setExtraValue(short value) {
        this.extraValue = value;
    }

    public int getSize() {
        return this.size;
    }

    public boolean hasFlagOne() {
        // The short is widened to int with sign extension, so a negative flags value such as -1
        // reaches the BitField as 0xFFFFFFFF.
        return FLAG_ONE_MASK.anyBitSet((int)this.flags);
    }

    public boolean hasFlagThree() {
        return FLAG_THREE_MASK.anyBitSet((int)this.flags);
    }

    public short getAuxValue() {
        return this.auxValue;
    }

    @Override
    public int byteLength() {
        // Constant 12 bytes, the int size plus four shorts, whatever the field values are.
        return 12;
    }

    public void setFlagTwo(boolean value) {
        // flags is replaced by the short that conditionalShort returns for the current flags and
        // the requested state.
        this.flags = FLAG_TWO_MASK.conditionalShort(this.flags, value);
    }

    public boolean hasFlagTwo() {
        return FLAG_TWO_MASK.anyBitSet((int)this.flags);
    }

    public short getKind() {
        return this.kind;
    }

    public void setFlagOne(boolean value) {
        this.flags = FLAG_ONE_MASK.conditionalShort(this.flags, value);
    }

    public void setFlagThree(boolean value) {
        this.flags = FLAG_THREE_MASK.conditionalShort(this.flags, value);
    }

    public void setAuxValue(short value) {
        this.auxValue = value;
    }

    /**
     * Leaves every field at zero; used by clone before it copies values in.
     */
    public DataRecord() {}

    public short getFlags() {
        return this.flags;
    }

    public short getExtraValue() {
        return this.extraValue;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump in which size, kind, extraValue, flags and auxValue each appear
        // in hex via HexFormat and in decimal, and the three flag bits appear as booleans.
        StringBuffer text = new StringBuffer();
        text.append(com.drew.imaging.png.prn.j(""));
        text.append(ImageHeader.unmaskString(""));
        text.append(com.drew.imaging.png.prn.j("")).append(HexFormat.intToHex(this.getSize())).append(ImageHeader.unmaskString("")).append(this.getSize()).append(com.drew.imaging.png.prn.j(""));
        text.append(System.getProperty(ImageHeader.unmaskString("")));
        text.append(com.drew.imaging.png.prn.j("")).append(ImageHeader.unmaskString("")).append(HexFormat.shortToHex(this.getKind())).append(com.drew.imaging.png.prn.j("")).append(this.getKind()).append(ImageHeader.unmaskString(""));
        text.append(System.getProperty(com.drew.imaging.png.prn.j("")));
        text.append(ImageHeader.unmaskString("")).append(com.drew.imaging.png.prn.j("")).append(HexFormat.shortToHex(this.getExtraValue())).append(ImageHeader.unmaskString("")).append(this.getExtraValue()).append(com.drew.imaging.png.prn.j(""));
        text.append(System.getProperty(ImageHeader.unmaskString("")));
        text.append(com.drew.imaging.png.prn.j("")).append(ImageHeader.unmaskString("")).append(HexFormat.shortToHex(this.getFlags())).append(com.drew.imaging.png.prn.j("")).append(this.getFlags()).append(ImageHeader.unmaskString(""));
        text.append(System.getProperty(com.drew.imaging.png.prn.j("")));
        text.append(ImageHeader.unmaskString("")).append(this.hasFlagOne()).append('\n');
        text.append(com.drew.imaging.png.prn.j("")).append(this.hasFlagTwo()).append('\n');
        text.append(ImageHeader.unmaskString("")).append(this.hasFlagThree()).append('\n');
        text.append(com.drew.imaging.png.prn.j("")).append(ImageHeader.unmaskString("")).append(HexFormat.shortToHex(this.getAuxValue())).append(com.drew.imaging.png.prn.j("")).append(this.getAuxValue()).append(ImageHeader.unmaskString(""));
        text.append(System.getProperty(com.drew.imaging.png.prn.j("")));
        text.append(ImageHeader.unmaskString(""));
        return text.toString();
    }

    @Override
    public short getTypeCode() {
        // Same value as ID_WITH_FLAG.
        return 4103;
    }

    /**
     * Stored as given; byteLength stays 12 whatever size holds.
     */
    public void setSize(int value) {
        this.size = value;
    }
}
