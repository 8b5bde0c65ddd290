/*
 * Combines matchers with a logical or over any Iterable, taken without copying, so later changes
 * to that collection change what is matched. The static factories only differ in how the matchers
 * are passed.
 */
package unnamed;

import java.util.Arrays;

/**
 * Matches a value that any one of the given matchers matches.
 *
 * @param <T> the type of the values matched
 */
public class EitherMatchers<T> extends AbstractOutput<T> {

    private final Iterable<Matcher3<? super T>> matchers;

    public EitherMatchers(Iterable<Matcher3<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    public boolean matches(Object o) {
        // Stops at the first matcher that matches; an empty collection matches nothing and returns
        // false.
        for (Matcher3<? super T> matcher : matchers) {
            if (matcher.matches(o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void describeTo(MessageBuilder description) {
        // Describes the matchers as a parenthesised, comma-separated list, e.g. (a, b).
        description.withEntries("(", ", ", ")", matchers);
    }

    @MethodMarker
    public static <T> EitherMatchers<T> anyOf(Iterable<Matcher3<? super T>> matchers) {
        return new EitherMatchers<T>(matchers);
    }

    @MethodMarker
    public static <T> EitherMatchers<T> of(Iterable<Matcher3<? super T>> matchers) {
        return new EitherMatchers<T>(matchers);
    }

    @MethodMarker
    @SafeVarargs
    public static <T> EitherMatchers<T> of(Matcher3<? super T>... matchers) {
        // Arrays.asList wraps the varargs array itself without copying it.
        return new EitherMatchers<T>(Arrays.asList(matchers));
    }
}
