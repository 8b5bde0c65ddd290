package unnamed;

/**
 * The context of one formula being evaluated: its workbook, its sheet and cell, and the
 * evaluator; it turns the references of the formula into values.
 */
public final class EvalContext {

    private final InstructionInterpreter evaluator;
    private final Applicable workbook;
    private final int sheetIndex;
    private final int rowIndex;
    private final int columnIndex;
    private final EvaluationTracker tracker;
    private SheetRef currentSheet;

    public EvalContext(InstructionInterpreter evaluator, Applicable workbook, int sheetIndex,
            int rowIndex, int columnIndex, EvaluationTracker tracker) {
        this.evaluator = evaluator;
        this.workbook = workbook;
        this.sheetIndex = sheetIndex;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.tracker = tracker;
    }

    public Applicable getNamespace() {
        return workbook;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public int getRow() {
        return rowIndex;
    }

    public int getColumn() {
        return columnIndex;
    }

    /** @return the function of that name, or null where there is none */
    public ExprFunction getFunction(String name) {
        return evaluator.findSymbol(name);
    }

    private SheetRef getCurrentSheet() {
        if (currentSheet == null) {
            currentSheet = new SheetRef(evaluator, tracker, sheetIndex);
        }
        return currentSheet;
    }

    private SheetRef getExternalSheet(int externSheetIndex) {
        int index = evaluator.intConstant(externSheetIndex);
        if (index == sheetIndex) {
            return getCurrentSheet();
        }
        return new SheetRef(evaluator, tracker, index);
    }

    /**
     * A name defined in another workbook: this workbook alone cannot resolve it.
     *
     * @return the error of a name that is not known
     */
    public Value evaluate(ReferenceToken token) {
        return TypeCode4.TWENTY_NINE;
    }

    public Value resolveCell(int row, int column) {
        return new CellRef(row, column, getCurrentSheet());
    }

    public Value resolveExternalCell(int row, int column, int externSheetIndex) {
        return new CellRef(row, column, getExternalSheet(externSheetIndex));
    }

    public Value resolveArea(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        return new CellArea(firstRow, firstColumn, lastRow, lastColumn, getCurrentSheet());
    }

    public Value resolveExternalArea(int firstRow, int firstColumn, int lastRow, int lastColumn,
            int externSheetIndex) {
        return new CellArea(firstRow, firstColumn, lastRow, lastColumn, getExternalSheet(externSheetIndex));
    }

    /**
     * @return the cell, or the area, at the given rows and columns of the sheet of that name, or
     *         of this sheet where no name is given; an unknown sheet is an invalid reference
     */
    public Value resolveOnSheet(String sheetName, int firstRow, int firstColumn, int lastRow, int lastColumn) {
        SheetRef sheet;
        if (sheetName == null) {
            sheet = getCurrentSheet();
        } else {
            int index = evaluator.lookupIndex(sheetName);
            if (index < 0) {
                return TypeCode4.TWENTY_THREE;
            }
            sheet = index == sheetIndex ? getCurrentSheet() : new SheetRef(evaluator, tracker, index);
        }
        if (firstRow == lastRow && firstColumn == lastColumn) {
            return new CellRef(firstRow, firstColumn, sheet);
        }
        return new CellArea(firstRow, firstColumn, lastRow, lastColumn, sheet);
    }
}
