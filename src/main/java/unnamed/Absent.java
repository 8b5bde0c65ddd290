package unnamed;

/**
 * The {@link Maybe} of a value that did not match: every further step is skipped.
 *
 * @param <T> the type of the value
 */
public final class Absent<T> extends Maybe<T> {

    @Override
    public <U> Maybe<U> applyMap(Transformer4<? super T, U> f) {
        return Maybe.empty();
    }

    @Override
    public boolean testWithMessage(Matcher3<T> matcher, String message) {
        return false;
    }
}
