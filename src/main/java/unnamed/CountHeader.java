package unnamed;

/**
 * The record that heads a list of validation entries: options, the position of its window, the id of its object
 * and the number of entries that follow.
 */
public final class CountHeader extends AbstractRecord {

    public static final short TYPE_CODE = 0x01B2;

    private short options;
    private int horizontalPosition;
    private int verticalPosition;
    private int objectId;
    private int count;

    public CountHeader() {
        objectId = -1;
        count = 0;
    }

    /** Sets the number of entries that follow. */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        return 18;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(options);
        out.writeInt(horizontalPosition);
        out.writeInt(verticalPosition);
        out.writeInt(objectId);
        out.writeInt(count);
    }
}
