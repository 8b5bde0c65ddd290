package unnamed;

/**
 * A token that refers to an area: its first and last rows and columns, each row and column absolute or relative.
 * <p>The rows are written as two bytes each; the columns as two bytes each, the column in the low 14 bits, with
 * a bit for a relative column and one for a relative row.</p>
 */
public abstract class AbstractBlock extends CloneableNode implements AreaToken {

    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    protected AbstractBlock() {
    }

    protected AbstractBlock(CellRangeRef area) {
        Bounds3 first = area.getStart();
        Bounds3 last = area.getEnd();
        firstRow = first.getRow();
        lastRow = last.getRow();
        firstColumn = first.getColumn() & COLUMN_MASK;
        lastColumn = last.getColumn() & COLUMN_MASK;
        setFlag(true, !first.isRowAbsolute(), ROW_RELATIVE);
        setFlag(false, !last.isRowAbsolute(), ROW_RELATIVE);
        setFlag(true, !first.isColumnAbsolute(), COLUMN_RELATIVE);
        setFlag(false, !last.isColumnAbsolute(), COLUMN_RELATIVE);
    }

    /**
     * Takes the rows and the columns each in either order, the first one the smaller.
     */
    protected AbstractBlock(int firstRow, int lastRow, int firstColumn, int lastColumn,
            boolean firstRowRelative, boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
        boolean rowsReversed = lastRow < firstRow;
        boolean columnsReversed = lastColumn < firstColumn;
        this.firstRow = rowsReversed ? lastRow : firstRow;
        this.lastRow = rowsReversed ? firstRow : lastRow;
        this.firstColumn = (columnsReversed ? lastColumn : firstColumn) & COLUMN_MASK;
        this.lastColumn = (columnsReversed ? firstColumn : lastColumn) & COLUMN_MASK;
        setFlag(true, rowsReversed ? lastRowRelative : firstRowRelative, ROW_RELATIVE);
        setFlag(false, rowsReversed ? firstRowRelative : lastRowRelative, ROW_RELATIVE);
        setFlag(true, columnsReversed ? lastColumnRelative : firstColumnRelative, COLUMN_RELATIVE);
        setFlag(false, columnsReversed ? firstColumnRelative : lastColumnRelative, COLUMN_RELATIVE);
    }

    private void setFlag(boolean first, boolean set, int bit) {
        if (first) {
            firstColumn = set ? firstColumn | bit : firstColumn & ~bit;
        } else {
            lastColumn = set ? lastColumn | bit : lastColumn & ~bit;
        }
    }

    /** Reads the rows and the columns. */
    protected final void readBody(BitDecoder in) {
        firstRow = in.readUShort();
        lastRow = in.readUShort();
        firstColumn = in.readUShort();
        lastColumn = in.readUShort();
    }

    /** Writes the rows and the columns. */
    protected final void writeBody(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
    }

    /** @return the encoded size */
    public abstract int getCode();

    @Override
    public int getSize() {
        return getCode();
    }

    /** @return the operand class that this token is written with */
    protected final byte getBlockIndex() {
        return getFlagBits();
    }

    /** @return a reference */
    @Override
    public byte getTypeCode() {
        return CLASS_REF;
    }

    public final int getFirstRow() {
        return firstRow;
    }

    public final int getLastRow() {
        return lastRow;
    }

    public final int getFirstColumn() {
        return firstColumn & COLUMN_MASK;
    }

    public final int getLastColumn() {
        return lastColumn & COLUMN_MASK;
    }

    public final int getX1() {
        return getFirstRow();
    }

    public final int getX2() {
        return getLastRow();
    }

    public final int getY1() {
        return getFirstColumn();
    }

    public final int getY2() {
        return getLastColumn();
    }

    public final boolean isRelativeX1() {
        return (firstColumn & ROW_RELATIVE) != 0;
    }

    public final boolean isRelativeX2() {
        return (lastColumn & ROW_RELATIVE) != 0;
    }

    public final boolean isRelativeY1() {
        return (firstColumn & COLUMN_RELATIVE) != 0;
    }

    public final boolean isRelativeY2() {
        return (lastColumn & COLUMN_RELATIVE) != 0;
    }

    /** @return the text of the area, such as a reference of its corners */
    public final String toRefString() {
        Bounds3 topLeft = new Bounds3(getFirstRow(), getFirstColumn(), !isRelativeX1(), !isRelativeY1());
        Bounds3 bottomRight = new Bounds3(getLastRow(), getLastColumn(), !isRelativeX2(), !isRelativeY2());
        return new CellRangeRef(topLeft, bottomRight).toRefString();
    }

    public String getSummary() {
        return toRefString();
    }

    @Override
    public String getLabel() {
        return getSummary();
    }
}
