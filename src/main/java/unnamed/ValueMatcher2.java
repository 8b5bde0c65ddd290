package unnamed;

/**
 * The {@link Maybe} of a value that matched so far; a later mismatch is written to the
 * builder given.
 *
 * @param <T> the type of the value
 */
public final class ValueMatcher2<T> extends Maybe<T> {

    private final T value;
    private final MessageBuilder mismatch;

    public ValueMatcher2(T value, MessageBuilder mismatch) {
        this.value = value;
        this.mismatch = mismatch;
    }

    @Override
    public <U> Maybe<U> applyMap(Transformer4<? super T, U> f) {
        return f.transform(value, mismatch);
    }

    @Override
    public boolean testWithMessage(Matcher3<T> matcher, String message) {
        if (matcher.matches(value)) {
            return true;
        }
        mismatch.withText(message);
        matcher.writeTo(value, mismatch);
        return false;
    }
}
