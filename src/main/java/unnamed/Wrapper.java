package unnamed;

public class Wrapper implements OptimizationData {
    /** Wrapped transform. */
    private final Transform inner;

    /**
     * @param decomposition
     *            Transform to be wrapped.
     */
    public Wrapper(final Transform decomposition) {
        this.inner = decomposition;
    }

    /**
     * Gets the wrapped transform.
     *
     * @return the wrapped transform.
     */
    public Transform getInner() {
        return inner;
    }
}
