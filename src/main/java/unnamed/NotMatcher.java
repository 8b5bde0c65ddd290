/*
 * Inverts a wrapped matcher, so an item matches exactly when the wrapped matcher rejects it. The
 * description is fixed text followed by the wrapped matcher's own description.
 */
package unnamed;

public class NotMatcher<T> extends AbstractOutput<T> {
    
    private final Matcher3<T> matcher;
    
    @MethodMarker
    public static <T> Matcher3<T> not(Matcher3<T> exampleMatcher) {
        return new NotMatcher<T>(exampleMatcher);
    }

    public NotMatcher(final Matcher3<T> matcher) {
        this.matcher = matcher;
    }
    
    @Override
    public void describeTo(final MessageBuilder description) {
        description
            .withText(DescriptionText.decodeString(""))
            .withObject(matcher);
    }
    
    @MethodMarker
    public static <T> Matcher3<T> notEqualTo(final T theObj) {
        // Negates an array-equality matcher built for theObj.
        return not(ArrayEqualsMatcher.arrayEqualTo(theObj));
    }

    public boolean matches(Object item) {
        return !matcher.matches(item);
    }

}
