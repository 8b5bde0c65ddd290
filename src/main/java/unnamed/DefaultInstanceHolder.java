package unnamed;

/**
 * Provides the shared default instance.
 */
public final class DefaultInstanceHolder extends HandlerProvider {

    /**
     * Get the default instance.
     * @return the default instance
     */
    @Override
    public BinaryFunction getHandler() {
        return INSTANCE;
    }

    /**
     * The default instance is a singleton.
     */
    private static final BinaryFunction INSTANCE = new ComplexSquareReal();
}
