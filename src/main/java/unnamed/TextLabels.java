package unnamed;

/**
 * A system of differential equations as the integrators see it: its derivatives and the mapping
 * of its states to flat arrays.
 * @param <T> the type of the field elements
 */
public abstract class TextLabels<T extends FieldElement2<T>> {

    /**
     * Called before the integration starts.
     * @param t0 the start time
     * @param y0 the state at the start
     * @param finalTime the time at which the integration is to end
     */
    public abstract void init(T t0, T[] y0, T finalTime);

    /**
     * @param t the time
     * @param y the state, flat
     * @return the derivatives of the state, flat
     */
    public abstract T[] computeDerivatives(T t, T[] y);

    /** @return the mapping of the states to and from flat arrays */
    public abstract FieldStepHandler<T> getMapper();

    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }
}
