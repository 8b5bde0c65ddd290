/*
 * Shows a sheet cell to a formula evaluator by passing each accessor on to the wrapped Handle,
 * with the sheet as owner.
 */
package unnamed;

/**
 * A cell of a sheet of the workbook as a formula evaluator sees it.
 */
public final class HandleSlot implements SlotRef {

    private final Handle cell;
    private final StoreBackedLookup sheet;

    public HandleSlot(Handle cell, StoreBackedLookup sheet) {
        this.cell = cell;
        this.sheet = sheet;
    }

    @Override
    public Handle getHandle() {
        return cell;
    }

    @Override
    public int getKind() {
        return cell.getType();
    }

    @Override
    public int getIndex() {
        // The cell's row index.
        return cell.getRowIndex();
    }

    @Override
    public int size() {
        // The cell's column index.
        return cell.getColumnIndex();
    }

    @Override
    public LookupTable getOwner() {
        return sheet;
    }

    @Override
    public Object getPayload() {
        // The same cell object that getHandle returns.
        return cell;
    }

    @Override
    public boolean getBooleanValue() {
        return cell.getFlag();
    }

    @Override
    public double getDoubleValue() {
        return cell.getNumber();
    }

    @Override
    public String getStringValue() {
        return cell.getText();
    }

    @Override
    public int getIntValue() {
        // The cell's error code, widened from byte to int.
        return cell.getErrorCode();
    }
}
