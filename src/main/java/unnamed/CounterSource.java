package unnamed;

/**
 * An optimization problem's counters: a new counter of evaluations (rows) and of iterations (columns),
 * each with its limit.
 */
public interface CounterSource<PAIR> {

    LimitedCounter newRowView();

    LimitedCounter newColumnView();
}
