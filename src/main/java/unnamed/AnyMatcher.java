/*
 * A matcher that accepts any argument, null included, and describes itself by the message it was
 * built with; the any factories build it with an empty or a given message.
 */
package unnamed;

/**
 * Matches every value.
 *
 * @param <T> the type of the values matched
 */
public class AnyMatcher<T> extends AbstractOutput<T> {

    private final String message;

    public AnyMatcher(String message) {
        this.message = message;
    }

    @Override
    public boolean matches(Object o) {
        return true;
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withText(message);
    }

    @MethodMarker
    public static Matcher3<Object> any() {
        return new AnyMatcher<Object>("");
    }

    @MethodMarker
    public static Matcher3<Object> any(String description) {
        return new AnyMatcher<Object>(description);
    }
}
