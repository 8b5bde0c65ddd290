package unnamed;

/**
 * The sub-record that opens the list of a drawing object: the kind of object, its id and its flags
 * (locked, printed, filled and lined by itself), then twelve reserved bytes.
 */
public final class FlagRecord extends SerializableRecord {
    public static final short TYPE = 0x15;
    private static final int LENGTH = 18;

    private static final int LOCKED = 0x0001;
    private static final int VISIBLE = 0x0010;
    private static final int ENABLED = 0x2000;
    private static final int SELECTED = 0x4000;

    private short shapeType;
    private int unit;
    private int flags;

    public void setShapeType(short shapeType) {
        this.shapeType = shapeType;
    }

    public short getShapeType() {
        return shapeType;
    }

    /** Sets the id of the object. */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getUnit() {
        return unit;
    }

    public void setLocked(boolean value) {
        setFlag(LOCKED, value);
    }

    /** Sets whether the object is printed. */
    public void setVisible(boolean value) {
        setFlag(VISIBLE, value);
    }

    /** Sets whether the object is filled by itself. */
    public void setEnabled(boolean value) {
        setFlag(ENABLED, value);
    }

    /** Sets whether the object is lined by itself. */
    public void setSelected(boolean value) {
        setFlag(SELECTED, value);
    }

    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    public int getLength() {
        return LENGTH;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(TYPE);
        out.writeShort(LENGTH);
        out.writeShort(shapeType);
        out.writeShort(unit);
        out.writeShort(flags);
        out.write(new byte[LENGTH - 6]);
    }
}
