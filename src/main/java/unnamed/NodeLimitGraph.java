package unnamed;

import java.lang.reflect.Array;

/**
 * Collects the first points of an integration for a multistep integrator: once it holds them
 * all, it sets the integrator's step size, scaled first derivatives and matrix of higher
 * derivatives, and stops the starting integrator by throwing {@link NullCauseException}.
 * @param <T> the type of the field elements
 */
public class NodeLimitGraph<T extends FieldElement2<T>> implements Accumulator<T> {

    private final BaseOptimizer<T> optimizer;
    private final FieldStepHandler<T> mapper;
    private final T[] times;
    private final T[][] states;
    private final T[][] derivatives;
    private int count;

    @SuppressWarnings("unchecked")
    public NodeLimitGraph(final BaseOptimizer<T> optimizer, final FieldStepHandler<T> mapper, final int points) {
        this.optimizer = optimizer;
        this.mapper = mapper;
        final Class<?> type = optimizer.getContext().getFieldType();
        this.times = (T[]) Array.newInstance(type, points);
        this.states = (T[][]) Array.newInstance(type, points, 0);
        this.derivatives = (T[][]) Array.newInstance(type, points, 0);
        this.count = 0;
    }

    @Override
    public void accumulate(final GenericBasis<T> initialState, final T finalTime) {
        count = 0;
    }

    @Override
    public void accumulate(final Segment<T> segment, final boolean isLast) {
        if (count == 0) {
            store(0, segment.getPreviousState());
        }
        ++count;
        final GenericBasis<T> current = segment.getCurrentState();
        store(count, current);
        if (count == times.length - 1) {
            final T step = times[times.length - 1].subtract(times[0]).divide(times.length - 1);
            final T[] scaled = derivatives[0].clone();
            for (int j = 0; j < scaled.length; ++j) {
                scaled[j] = scaled[j].multiply(step);
            }
            optimizer.population = scaled;
            optimizer.topology = optimizer.createTopology(step, times, states, derivatives);
            optimizer.setStartPoint(step);
            optimizer.setOptimum(current);
            throw new NullCauseException();
        }
    }

    private void store(final int index, final GenericBasis<T> state) {
        times[index] = state.getTime();
        states[index] = mapper.extractState(state);
        derivatives[index] = mapper.extractDerivative(state);
    }
}
