package unnamed;

public abstract class Maybe<T> {

    @SuppressWarnings("unchecked")
    public final static Absent<Object> EMPTY = new Absent<Object>();

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    public static <T> Maybe<T> of2(T object, MessageBuilder exec) {
        return new ValueMatcher2<T>(object, exec);
    }

    public abstract <U> Maybe<U> applyMap(Transformer4<? super T, U> f);

    public final <U> Maybe<U> wrap(Transformer4<? super T, U> f) {
        return applyMap(f);
    }

    /**
     * Tests the matcher with an empty message.
     *
     * @param matcher the matcher to test on the value
     * @return the result of {@link #testWithMessage(Matcher3, String)}
     */
    public final boolean test(Matcher3<T> matcher) {
        return testWithMessage(matcher, "");
    }

    /**
     * Tests the matcher on the value stored in this Maybe.
     *
     * @param matcher the matcher to test on the value
     * @param message the message for the test
     * @return true if the matcher tests positively
     */
    public abstract boolean testWithMessage(Matcher3<T> matcher, String message
    );

    Maybe() {
    }

}
