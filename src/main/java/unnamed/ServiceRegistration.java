package unnamed;

import java.util.List;

/**
 * Holds a provider together with its key and its entries.
 */
public final class ServiceRegistration {
    /**
     * The provider.
     */
    private final Result provider;

    /**
     * The key.
     */
    private final Object key;

    /**
     * The entries.
     */
    private final List<KeyValuePair> entries;

    /**
     * Creates a {@code ServiceRegistration} object.
     *
     * @param provider the provider
     * @param key the key
     * @param entries the entries
     */
    public ServiceRegistration(final Result provider, final Object key, final List<KeyValuePair> entries) {
        this.provider = provider;
        this.key = key;
        this.entries = entries;

        if (provider == null || entries == null) {
            throw new NullPointerException(ProviderInfo.j(""));
        }
    }

    /**
     * Returns the entries.
     *
     * @return the entries
     */
    public List<KeyValuePair> getEntries() {
        return entries;
    }

    /**
     * Returns the provider.
     *
     * @return the provider
     */
    public Result getProvider() {
        return provider;
    }

    /**
     * Returns the key.
     *
     * @return the key
     */
    public Object getKey() {
        return key;
    }
}
