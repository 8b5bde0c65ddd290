package unnamed;

/**
 * Caches values from another {@code Handler2}.
 */
public class CachingLookup extends Handler2<CachedValue> {

    private final Handler2<CachedValue> source;
    private Handler2<CachedValue> cache;

    /**
     * Creates a {@link CachingLookup} using the given {@link Handler2}
     * as the underlying {@link Handler2} for source values.
     *
     * @param source the source registry, cannot be {@code null}.
     */
    public CachingLookup(final Handler2<CachedValue> source) {
        if (source == null) {
            throw new NullPointerException(Term.decodeString(""));
        }

        this.source = source;
    }

    /**
     * Returns the associated cache for this {@code CachingLookup}.
     *
     * @return the handler cache, or {@code null} if nothing has been cached yet
     */
    public Handler2<CachedValue> getCache() {
        return cache;
    }

    /**
     * Put is not supported. Values are always obtained from the {@code source} registry.
     *
     * @param key  ignored
     * @param h2  ignored
     * @return nothing, will throw an {@code UnsupportedOperationException}
     * @throws UnsupportedOperationException always
     */
    @Override
    public CachedValue put(final String key, final CachedValue h2) {
        throw new UnsupportedOperationException(BitFlags.decodeString(""));
    }

    /**
     * Gets the given key's value from the {@code source} registry. If the key is found,
     * the value is also stored in the cache.
     *
     * @param key the key
     * @return the value, or {@code null} if not found
     */
    @Override
    public CachedValue get(final String key) {
        CachedValue h2 = source.get(key);

        if (h2 != null) {
            if (cache == null) {
                cache = new SimpleCache();
            }
            cache.put(key, h2);
        }

        return h2;
    }
}
