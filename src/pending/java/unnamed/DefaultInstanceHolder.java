package unnamed;

/**
 * Provides the shared default instance.
 */
public final class DefaultInstanceHolder extends InstanceProvider {

    /**
     * Get the default instance.
     * @return the default instance
     */
    @Override
    public ProvidedInstance getInstance() {
        return INSTANCE;
    }

    /**
     * The default instance is a singleton.
     */
    private static final ProvidedInstance INSTANCE = new ComplexSquareReal();
}
