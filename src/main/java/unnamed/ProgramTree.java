package unnamed;

/**
 * The formulas of a sheet that serve more than one cell: the shared formulas, each with the cell whose formula
 * record comes right before it, and the array formulas and data tables, each over a range of cells.
 */
public final class ProgramTree {
    private final OffsetTable[] shared;
    private final Bounds3[] firstCells;
    private final FieldNode[] arrays;
    private final ExtraNode[] tables;

    private ProgramTree(final OffsetTable[] shared, final Bounds3[] firstCells, final FieldNode[] arrays,
            final ExtraNode[] tables) {
        this.shared = shared;
        this.firstCells = firstCells;
        this.arrays = arrays;
        this.tables = tables;
    }

    /**
     * @param shared     the shared formulas
     * @param firstCells for each shared formula, the cell of the formula record before it
     * @param arrays     the array formulas
     * @param tables     the data tables
     */
    public static ProgramTree create(final OffsetTable[] shared, final Bounds3[] firstCells, final FieldNode[] arrays,
            final ExtraNode[] tables) {
        if (shared.length != firstCells.length) {
            throw new IllegalArgumentException();
        }
        return new ProgramTree(shared, firstCells, arrays, tables);
    }

    /** @return the shared formula whose range holds the cell, or <code>null</code> */
    public OffsetTable findShared(final int row, final int column) {
        for (int i = 0; i < shared.length; i++) {
            if (shared[i].isValidFor(row, column)) {
                return shared[i];
            }
        }
        return null;
    }

    /** @return the cell of the formula record that came before the shared formula, or <code>null</code> */
    public Bounds3 getFirstCell(final OffsetTable formula) {
        for (int i = 0; i < shared.length; i++) {
            if (shared[i] == formula) {
                return firstCells[i];
            }
        }
        return null;
    }

    /** @return the array formula or data table whose range holds the cell, or <code>null</code> */
    public RangeRecord findRangeRecord(final int row, final int column) {
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i].isValidFor(row, column)) {
                return arrays[i];
            }
        }
        for (int i = 0; i < tables.length; i++) {
            if (tables[i].isValidFor(row, column)) {
                return tables[i];
            }
        }
        return null;
    }
}
