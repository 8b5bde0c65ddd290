package unnamed;

/**
 * Maps the states of a system of differential equations to and from flat arrays.
 * @param <T> the type of the field elements
 */
public interface FieldStepHandler<T extends FieldElement2<T>> {

    /**
     * @param state the state of the system
     * @return its main and secondary states, one after the other
     */
    T[] extractState(Base<T> state);

    /**
     * @param state the state of the system with its derivatives
     * @return the derivatives of its main and secondary states, one after the other
     */
    T[] extractDerivative(GenericBasis<T> state);

    /**
     * @param time the time
     * @param state the main and secondary states, one after the other
     * @param derivatives their derivatives, in the same order
     * @return the state of the system with its derivatives
     */
    GenericBasis<T> buildState(T time, T[] state, T[] derivatives);
}
