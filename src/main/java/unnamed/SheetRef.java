package unnamed;

/**
 * The cells of one sheet as a formula being evaluated reads them: each cell is evaluated,
 * or taken from the cache, through the evaluator, and noted as read by the formula.
 */
public final class SheetRef {

    private final InstructionInterpreter evaluator;
    private final EvaluationTracker tracker;
    private final int sheetIndex;
    private LookupTable sheet;

    public SheetRef(InstructionInterpreter evaluator, EvaluationTracker tracker, int sheetIndex) {
        if (sheetIndex < 0) {
            throw new IllegalArgumentException();
        }
        this.evaluator = evaluator;
        this.tracker = tracker;
        this.sheetIndex = sheetIndex;
    }

    public String getSheetName() {
        return evaluator.constantName(sheetIndex);
    }

    public Value getValue(int row, int column) {
        if (sheet == null) {
            sheet = evaluator.getConstantRef(sheetIndex);
        }
        return evaluator.evaluateAt(sheet, sheetIndex, row, column, tracker);
    }
}
