package unnamed;

/**
 * The start of an "either ... or ..." condition, see {@link FilterChain#orWith}.
 *
 * @param <X> the type of the values matched
 */
public final class LaxMatcher<X> {

    private final Matcher3<? super X> first;

    public LaxMatcher(Matcher3<? super X> matcher) {
        this.first = matcher;
    }

    public FilterChain<X> or(Matcher3<? super X> other) {
        return new FilterChain<X>(first).orWith(other);
    }
}
