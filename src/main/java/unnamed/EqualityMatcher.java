package unnamed;

/**
 * Wraps a matcher without changing what it matches; only its description reads better.
 *
 * @param <T> the type of the values matched
 */
public class EqualityMatcher<T> extends AbstractOutput<T> {

    private final Matcher3<T> matcher;

    public EqualityMatcher(Matcher3<T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(Object item) {
        return matcher.matches(item);
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withListener(matcher);
    }

    @Override
    public void writeTo(Object item, MessageBuilder mismatch) {
        matcher.writeTo(item, mismatch);
    }

    @MethodMarker
    public static <T> Matcher3<T> wrap(Matcher3<T> matcher) {
        return new EqualityMatcher<T>(matcher);
    }
}
