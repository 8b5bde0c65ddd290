package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>This matcher should be used when matching collections, and only one of the
 * values in the collection need match a given matcher.</p>
 *
 * @param <T> The type of the values being matched.
 */
public class IterableAnyMatcher<T> extends TypedMatcher<Iterable<? super T>> {
    private final Matcher3<? super T> matcher;

    @MethodMarker
    public static <T> Matcher3<Iterable<? super T>> anyOf(final Matcher3<? super T> matcher) {
        return new IterableAnyMatcher<T>(matcher);
    }

    @MethodMarker
    public static <T> Matcher3<Iterable<T>> anyOfMatchers(Matcher3<? super T>... matchers) {
        final List<Matcher3<? super Iterable<T>>> forIterables = new ArrayList<Matcher3<? super Iterable<T>>>(matchers.length);
        // Have to map into matchers for iterables.
        for (Matcher3<? super T> matcher : matchers) {
            forIterables.add(new IterableAnyMatcher<T>(matcher));
        }
        return EitherMatchers.anyOf(forIterables);
    }

    @Override
    public boolean matchesSafely(final Iterable<? super T> item, final MessageBuilder mismatch) {
        boolean seperator = false;
        final Iterator<? super T> it = item.iterator();
        while(it.hasNext()) {
            final T next = (T)it.next();
            if(matcher.matches(next)) {
                return true;
            }
            if(seperator) {
                mismatch.withText(Xja.j(""));
            }

            matcher.writeTo(next, mismatch);
            seperator = true;
        }
        return false;
    }

    /**
     * @param values The values that the matching collection may contain.
     * @param <T> The type of the matching objects.
     * @return a matcher which must match a collection of values, and returns true when
     * the collection contains any of the given values, else false.
     */
    @MethodMarker
    public static <T> Matcher3<Iterable<T>> anyOfValues(T... values) {
        final List<Matcher3<? super Iterable<T>>> matchers = new ArrayList<Matcher3<? super Iterable<T>>>(values.length);
        for (T value : values) {
            matchers.add(equalToValue(value));
        }
        return EitherMatchers.anyOf(matchers);
    }

    /**
     * @param value the equivilent value the entity we are matching must have.
     * @param <T> The type of the matching objects.
     * @return A matcher which matches an iterable if it contains a given entity
     */
    @MethodMarker
    public static <T> Matcher3<Iterable<? super T>> equalToValue(T value) {
        return new IterableAnyMatcher<T>(ArrayEqualsMatcher.arrayEqualTo(value));
    }

    /**
     * @param matcher the matcher we are testing against.
     */
    public IterableAnyMatcher(final Matcher3<? super T> matcher) {
        this.matcher = matcher;
    }

    public void describeTo(MessageBuilder description) {
        description.withText(DiscreteAlphaIndexColorModel.j("")).withObject(matcher);
    }
}
