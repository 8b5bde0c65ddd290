/*
 * Holds one record of type code 49, made of five shorts, four bytes and a text string. The reading
 * constructor takes them from a DataInput in a fixed order, and writeTo writes them back in the
 * same order. The text follows two ints, a character count and an encoding flag. On reading, 0
 * selects an ASCII read and any other value a UTF read; on writing, the flag is 1 when
 * StringCodec.isWide reports the text needs wide characters. The flags short carries four masks,
 * each tested through anyBitSet and rewritten through conditionalShort on its own BitField, and
 * sameContent, copyFrom and hashCode all cover the same ten fields.
 */
package unnamed;

public final class PropertyRecord
        extends AbstractRecord {

    public static final byte TYPE_33 = 33;
    public static final byte TYPE_34 = 34;
    public static final short TYPE_49 = 49;
    public static final byte KIND_ZERO = 0;
    public static final byte KIND_ONE = 1;
    public static final byte KIND_TWO = 2;
    public static final short VALUE_ZERO = 0;
    public static final short VALUE_ONE = 1;
    public static final short VALUE_TWO = 2;

    private short sequence;
    private short flags;
    private short offset;
    private short weight;
    private short reserved;
    private byte typeByte;
    private byte categoryByte;
    private byte modeByte;
    /**
     * Has no accessor, but is read, written, compared, copied and hashed along with the other
     * fields.
     */
    private byte spareByte = 0;
    /**
     * Null after the no-argument constructor until setText is called. writeTo, contentLength and
     * sameContent dereference it, while hashCode treats null as 0.
     */
    private String text;


    /**
     * getFlags and setFlags expose the raw short, while each is/setMask pair reads or rewrites
     * flags only through its own BitField.
     */
    private static final BitField mask2 = new BitField(2);
    private static final BitField mask8 = new BitField(8);
    private static final BitField mask16 = new BitField(16);
    private static final BitField mask32 = new BitField(32);

    @Override
    public short getTypeCode() {
        return TYPE_49;
    }

    public PropertyRecord() {
    }

    public boolean isMaskedTwo() {
        return mask2.anyBitSet(flags);
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setModeByte(byte modeByte) {
        this.modeByte = modeByte;
    }

    public boolean isMaskedSixteen() {
        return mask16.anyBitSet(flags);
    }

    public String getText() {
        return this.text;
    }

    public short getWeight() {
        return this.weight;
    }

    /**
     * Field-by-field comparison with another record, separate from equals. It requires this
     * record's text and the other record to be non-null.
     */
    public boolean sameContent(PropertyRecord other) {
        boolean tv = sequence == other.sequence;
        tv = tv && flags == other.flags;
        tv = tv && offset == other.offset;
        tv = tv && weight == other.weight;
        tv = tv && reserved == other.reserved;
        tv = tv && typeByte == other.typeByte;
        tv = tv && categoryByte == other.categoryByte;
        tv = tv && modeByte == other.modeByte;
        tv = tv && spareByte == other.spareByte;
        tv = tv && text.equals(other.text);
        return tv;
    }

    /**
     * Copies every field including spareByte. The text reference is shared, which Strings'
     * immutability makes harmless.
     */
    public void copyFrom(PropertyRecord from) {
        sequence = from.sequence;
        flags = from.flags;
        offset = from.offset;
        weight = from.weight;
        reserved = from.reserved;
        typeByte = from.typeByte;
        categoryByte = from.categoryByte;
        modeByte = from.modeByte;
        spareByte = from.spareByte;
        text = from.text;
    }

    public void setTypeByte(byte typeByte) {
        this.typeByte = typeByte;
    }

    public void setText(String text) {
        this.text = text;
    }


    public PropertyRecord(DataInput in) {
        sequence = in.readShort();
        flags = in.readShort();
        offset = in.readShort();
        weight = in.readShort();
        reserved = in.readShort();

        typeByte = in.readByte();
        categoryByte = in.readByte();
        modeByte = in.readByte();
        spareByte = in.readByte();

        // size is passed as the count to readAscii or readUtf. A size of 0 or below reads no text
        // bytes and leaves text empty rather than null.
        int size = in.readInt();
        int encodingType = in.readInt();
        if(size > 0){
            if(0 == encodingType){
                text = in.readAscii(size);
            }else {
                text = in.readUtf(size);
            }
        }else {
            text = "";
        }
    }

    public void setMaskThirtyTwo(boolean includeUnused) {
        this.flags = mask32.conditionalShort(flags, includeUnused);
    }

    public short getSequence() {
        return this.sequence;
    }

    public void setMaskEight(boolean includeUnused) {
        this.flags = mask8.conditionalShort(flags, includeUnused);
    }

    public boolean isMaskThirtyTwo() {
        return mask32.anyBitSet(flags);
    }

    public short getFlags() {
        return this.flags;
    }

    public byte getCategoryByte() {
        return categoryByte;
    }

    public boolean isMaskEight() {
        return mask8.anyBitSet(flags);
    }

    public void setMaskTwo(boolean includeUnused) {
        this.flags = mask2.conditionalShort(flags, includeUnused);
    }

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    public short getReserved() {
        return reserved;
    }


    public void setMaskSixteen(boolean unusedBit) {
        this.flags = mask16.conditionalShort(flags, unusedBit);
    }

    @Override
    public void writeTo( DataWriter out) {
        out.writeShort(getSequence());
        out.writeShort(getFlags());
        out.writeShort(getOffset());
        out.writeShort(getWeight());
        out.writeShort(getReserved());

        out.writeByte(getTypeByte());
        out.writeByte(getCategoryByte());
        out.writeByte(getModeByte());
        out.writeByte(spareByte);

        // Writes text.length(), the number of characters, as the size.
        int size = text.length();
        out.writeInt(size);
        boolean needUTF16 = StringCodec.isWide(text);
        // This flag is the encodingType the reading constructor checks: 0 pairs compressed writing
        // with readAscii, and 1 pairs Unicode writing with readUtf.
        out.writeInt(needUTF16 ? 1 : 0);
        // Empty text writes the two ints and nothing more, and the reading constructor turns that
        // back into empty text.
        if(size > 0){
            if(needUTF16) {
                StringCodec.writeUnicode(text,out);
            }else {
                StringCodec.writeCompressed(text,out);
            }
        }
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(Binder.decode(""));
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(HexText.hexShort(getSequence())).append("\n");
        sb.append(Binder.decode("")).append(HexText.hexShort(getFlags())).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(isMaskedTwo()).append("\n");
        sb.append(Binder.decode("")).append(isMaskEight()).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(isMaskedSixteen()).append("\n");
        sb.append(Binder.decode("")).append(isMaskThirtyTwo()).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(HexText.hexShort(getOffset())).append("\n");
        sb.append(Binder.decode("")).append(HexText.hexShort(getWeight())).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(HexText.hexShort(getReserved())).append("\n");
        sb.append(Binder.decode("")).append(HexText.hexInt((int) getTypeByte())).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(HexText.hexInt((int) getCategoryByte())).append("\n");
        sb.append(Binder.decode("")).append(HexText.hexInt((int) getModeByte())).append("\n");
        sb.append(com.drew.imaging.jpeg.nUl.j("")).append(getText()).append("\n");
        sb.append(Binder.decode(""));
        return sb.toString();
    }

    @Override
    public int contentLength() {
        // Starts from a fixed 16 and adds one per character, or two per character when the text is
        // wide: "abc" gives 19, and a two-character wide string gives 20.
        int size = 16;
        size += text.length() < 1 ? 0 : (StringCodec.isWide(text) ? 2 * text.length(): text.length());
        return size;
    }

    public void setOffset(short offset) {
        this.offset = offset;
    }

    public short getOffset() {
        return this.offset;
    }


    public byte getTypeByte() {
        return this.typeByte;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as sameContent with the usual 31 multiplier, so records
        // that sameContent judges alike also hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((text == null) ? 0 : text.hashCode());
        result = prime * result + sequence;
        result = prime * result + flags;
        result = prime * result + offset;
        result = prime * result + weight;
        result = prime * result + reserved;
        result = prime * result + typeByte;
        result = prime * result + categoryByte;
        result = prime * result + modeByte;
        result = prime * result + spareByte;
        return result;
    }

    public void setCategoryByte(byte categoryByte) {
        this.categoryByte = categoryByte;
    }

    public void setReserved(short unusedShort) {
        this.reserved = unusedShort;
    }

    public byte getModeByte() {
        return this.modeByte;
    }

    public void setWeight(short weight) {
        this.weight = weight;
    }
}
