package unnamed;

/**
 * A least-squares problem that hands every call on to another one; subclasses change what they
 * need, such as the evaluation.
 */
public class EventStateBase implements Evaluator4 {

    /** The problem calls are handed on to. */
    private final Evaluator4 problem;

    public EventStateBase(final Evaluator4 problem) {
        this.problem = problem;
    }

    public EventEvaluator evaluate(final DataSource point) {
        return problem.evaluate(point);
    }

    public int getSize() {
        return problem.getSize();
    }

    public int getCount() {
        return problem.getCount();
    }

    public DataSource getRange() {
        return problem.getRange();
    }
}
