package unnamed;

import java.util.Arrays;

/**
 * Matches a value that every one of the given matchers matches; a mismatch names the
 * first matcher that failed.
 *
 * @param <T> the type of the values matched
 */
public class CombinedMatcher<T> extends AbstractObjectFilter<T> {

    private final Iterable<Matcher3<? super T>> matchers;

    public CombinedMatcher(Iterable<Matcher3<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    public boolean matches(Object o, MessageBuilder mismatch) {
        for (Matcher3<? super T> matcher : matchers) {
            if (!matcher.matches(o)) {
                mismatch.withListener(matcher);
                matcher.writeTo(o, mismatch);
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withEntries("(", ", ", ")", matchers);
    }

    @MethodMarker
    public static <T> CombinedMatcher<T> of(Iterable<Matcher3<? super T>> matchers) {
        return new CombinedMatcher<T>(matchers);
    }

    @MethodMarker
    @SafeVarargs
    public static <T> CombinedMatcher<T> of(Matcher3<? super T>... matchers) {
        return new CombinedMatcher<T>(Arrays.asList(matchers));
    }
}
