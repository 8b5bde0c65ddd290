/*
 * Record of four int fields, width, height, depth and flags, with getters and setters, a copying
 * clone and type id 4098. write emits the fields in that order and the DataInput constructor reads
 * them back in the same order, so the two must change together; getSize reports 16 for the four
 * fields.
 */
package unnamed;

public final class RecordHeader
        extends AbstractRecord {
    public static final short TYPE_ID = 4098;

    private int width;
    private int height;
    private int depth;
    private int flags;

    @Override
    public void write(final DataWriter pOutput) {
        pOutput.writeInt(width);
        pOutput.writeInt(height);
        pOutput.writeInt(depth);
        pOutput.writeInt(flags);
    }

	public int getDepth() {
        return depth;
    }

    /**
     * Builds a new instance and copies the four fields instead of calling super.clone, so
     * Cloneable is not required.
     */
    @Override
	public Object clone() {
        RecordHeader clone = new RecordHeader();
        clone.width = width;
        clone.height = height;
        clone.depth = depth;
        clone.flags = flags;
        return clone;
    }

    /**
     * Leaves all four fields at zero until the setters run.
     */
    public RecordHeader() {
    }

    public void setFlags(final int pFlags) {
        this.flags = pFlags;
    }

    @Override
	public short getTypeId() {
        return TYPE_ID;
    }

    /**
     * Gets the width.
     *
     * @return an {@code int}.
     */
    public int getWidth() {
        return width;
    }

    @Override
	public String toString() {
        // Builds one labelled line per field.
        StringBuffer buffer = new StringBuffer();

        buffer.append(JpegExtractor.xorString((Object) ""));
        buffer.append(PackBitsCodec.xorDecode("")).append(getWidth()).append('\n');
        buffer.append(JpegExtractor.xorString((Object) "")).append(getHeight()).append('\n');
        buffer.append(PackBitsCodec.xorDecode("")).append(getDepth()).append('\n');
        buffer.append(JpegExtractor.xorString((Object) "")).append(getFlags()).append('\n');
        buffer.append(PackBitsCodec.xorDecode(""));

        return buffer.toString();
    }

    public void setDepth(final int pDepth) {
        this.depth = pDepth;
    }

	public void setWidth(final int pWidth) {
        width = pWidth;
    }

	public int getHeight() {
        return height;
    }

    /**
     * Reads exactly four ints in write's order; nothing is validated, so any values are accepted.
     */
    public RecordHeader(final DataInput pInput) {

            this.width = pInput.readInt();
            this.height = pInput.readInt();
            this.depth = pInput.readInt();
            this.flags = pInput.readInt();

    }

    @Override
	public int getSize() {
        return 16;
    }

	public int getFlags() {
        return flags;
    }

	public void setHeight(final int pHeight) {
        height = pHeight;
    }
}
