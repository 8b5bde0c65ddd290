package unnamed;

/**
 * Told of the states of an integration at regular times.
 * @param <T> the type of the field elements
 */
public interface SeekerListener<T extends FieldElement2<T>> {

    /**
     * Called before the integration starts.
     * @param initialState the state at the start
     * @param finalTime the time at which the integration is to end
     */
    void update(GenericBasis<T> initialState, T finalTime);

    /**
     * Called for each regular time.
     * @param state the state at that time
     * @param isLast whether it is the last one
     */
    void update(GenericBasis<T> state, boolean isLast);
}
