/*
 * Adapts an EvaluationState to LimitedCounter: reads go straight to the state, while setLimit and
 * reset replace the field with whatever withMaximalCount or withCount returns.
 */
package unnamed;

/**
 * A LimitedCounter that counts through an EvaluationState.
 */
public class StateCounter extends LimitedCounter {

    private EvaluationState state;

    public StateCounter(EvaluationState state) {
        this.state = state;
    }

    @Override
    public void setLimit(int max) {
        state = state.withMaximalCount(max);
    }

    @Override
    public int getLimit() {
        return state.getMaximalCount();
    }

    @Override
    public int getCount() {
        return state.getCount();
    }

    @Override
    public boolean isBelowLimit() {
        return state.canIncrement();
    }

    @Override
    public void increment() throws ArgumentException {
        // Unlike setLimit and reset, this calls the current state in place and keeps the same
        // object.
        state.increment();
    }

    @Override
    public void reset() {
        state = state.withCount(0);
    }
}
