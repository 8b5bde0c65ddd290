package unnamed;

/**
 * A filter chain start. Use this to compose your conditions
 * into a list.
 *
 * @param <X> The type of elements that the filter chain works
 *            on.
 */
public final class Pipeline<X> {

    private final Matcher3<? super X> source;

    /**
     * Initializer
     *
     * @param source The first filter in the chain.
     */
    public Pipeline(final Matcher3<? super X> source) {
        super();
        this.source = source;
    }

    /**
     * Compound the given filter onto this filter chain.
     *
     * @param filter The filter to append to this filter chain.
     * @return The filter chain instance.
     */
    public FilterChain<X> then(Matcher3<? super X> filter) {
        return new FilterChain<X>(this.source).andAlso(filter);
    }
}
