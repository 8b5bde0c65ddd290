package unnamed;

/**
 * A token that refers to one cell: its row and column, each absolute or relative; five bytes, its code plus its
 * operand class, the row, and the column in the low 14 bits with a bit for a relative column and one for a
 * relative row.
 * <p>Its own code is {@link #getTypeCode()}, which each kind of reference gives.</p>
 */
public abstract class AbstractTag extends CloneableNode implements CellToken {

    private static final int SIZE = 5;

    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;

    private int row;
    private int column;

    protected AbstractTag(BitDecoder in) {
        row = in.readUShort();
        column = in.readUShort();
    }

    protected AbstractTag(Bounds3 cell) {
        this(cell.getRow(), cell.getColumn(), !cell.isRowAbsolute(), !cell.isColumnAbsolute());
    }

    protected AbstractTag(int row, int column, boolean rowRelative, boolean columnRelative) {
        this.row = row;
        this.column = (column & COLUMN_MASK) | (rowRelative ? ROW_RELATIVE : 0) | (columnRelative ? COLUMN_RELATIVE : 0);
    }

    /** @return the code of this kind of reference */
    @Override
    public abstract byte getTypeCode();

    /** @return a reference */
    @Override
    public byte getTag() {
        return CLASS_REF;
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(getTypeCode() + getFlagBits());
        out.writeShort(row);
        out.writeShort(column);
    }

    @Override
    public String getLabel() {
        return new Bounds3(getRow(), getColumn(), !isRowRelative(), !isColumnRelative()).toAddress();
    }

    public final int getRow() {
        return row;
    }

    public final int getColumn() {
        return column & COLUMN_MASK;
    }

    public final boolean isRowRelative() {
        return (column & ROW_RELATIVE) != 0;
    }

    public final boolean isColumnRelative() {
        return (column & COLUMN_RELATIVE) != 0;
    }
}
