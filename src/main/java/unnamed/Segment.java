package unnamed;

/**
 * One step of an integration of differential equations, with the states at its ends and the
 * state at any time inside it.
 * @param <T> the type of the field elements
 */
public interface Segment<T extends FieldElement2<T>> {

    /** @return the state at the start of the step */
    GenericBasis<T> getPreviousState();

    /** @return the state at the end of the step */
    GenericBasis<T> getCurrentState();

    /**
     * @param time a time inside the step
     * @return the state at that time
     */
    GenericBasis<T> getInterpolatedState(T time);

    /** @return whether the integration goes forward in time */
    boolean isForward();
}
