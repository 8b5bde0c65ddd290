package unnamed;

/**
 * Told of each step of an integration of differential equations.
 * @param <T> the type of the field elements
 */
public interface Accumulator<T extends FieldElement2<T>> {

    /**
     * Called before the integration starts.
     * @param initialState the state at the start
     * @param finalTime the time at which the integration is to end
     */
    void accumulate(GenericBasis<T> initialState, T finalTime);

    /**
     * Called after each step.
     * @param segment the step
     * @param isLast whether it is the last step
     */
    void accumulate(Segment<T> segment, boolean isLast);
}
