package unnamed;

/**
 * A count of evaluations with its maximum; the with-methods give a new state, increment() counts on
 * this one, and counting past the maximum hands the maximum to the callback, which throws.
 */
public final class EvaluationState {

    private int count;

    private final int maximalCount;

    private final IntVisitor onExceeded;

    private EvaluationState(int count, int maximalCount, IntVisitor onExceeded) {
        this.count = count;
        this.maximalCount = maximalCount;
        this.onExceeded = onExceeded;
    }

    /** A count at zero, with no maximum, that throws through ErrorThrower once a maximum is passed. */
    public static EvaluationState create() {
        return new EvaluationState(0, Integer.MAX_VALUE, new ErrorThrower());
    }

    public EvaluationState withMaximalCount(int max) {
        return new EvaluationState(count, max, onExceeded);
    }

    public EvaluationState withCount(int start) {
        return new EvaluationState(start, maximalCount, onExceeded);
    }

    public int getCount() {
        return count;
    }

    public int getMaximalCount() {
        return maximalCount;
    }

    public boolean canIncrement() {
        return count < maximalCount;
    }

    /**
     * Counts one evaluation.
     *
     * @throws ArgumentException (through the callback) if the maximum would be passed
     */
    public void increment() throws ArgumentException {
        if (count >= maximalCount) {
            onExceeded.accept(maximalCount);
        }
        count++;
    }

    public void incrementCount() throws ArgumentException {
        increment();
    }

    /**
     * Counts the given number of evaluations.
     *
     * @throws ArgumentException (through the callback) if the maximum would be passed
     */
    public void increment(int amount) throws ArgumentException {
        if (amount > maximalCount - count) {
            onExceeded.accept(maximalCount);
        }
        count += amount;
    }
}
