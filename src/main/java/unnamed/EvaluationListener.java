package unnamed;

/**
 * Told of each step of the evaluation of formulas: for tracing and tests.
 */
public interface EvaluationListener extends CacheListener {

    /** A formula cell is about to be evaluated. */
    void onEvaluationStart(Slot cell, ConditionalNode entry);

    /** A formula cell has been evaluated. */
    void onEvaluationEnd(ConditionalNode entry, Value result);

    /** The cached result of a formula cell is used. */
    void onCachedValue(int sheetIndex, int row, int column, Value result);
}
