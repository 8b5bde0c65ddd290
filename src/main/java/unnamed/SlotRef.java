package unnamed;

/**
 * A cell of a sheet of the workbook, as a formula evaluator sees it, with the cell itself.
 */
public interface SlotRef extends Slot {

    Handle getHandle();
}
