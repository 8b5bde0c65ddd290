package unnamed;

/**
 * Matches the very object given, by identity.
 *
 * @param <T> the type of the values matched
 */
public class InstanceMatchers<T> extends AbstractOutput<T> {

    private final T object;

    public InstanceMatchers(T object) {
        this.object = object;
    }

    @Override
    public boolean matches(Object arg) {
        return arg == object;
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withObject(object);
    }

    @MethodMarker
    public static <T> Matcher3<T> sameAs(T target) {
        return new InstanceMatchers<T>(target);
    }

    @MethodMarker
    public static <T> Matcher3<T> identicalTo(T target) {
        return new InstanceMatchers<T>(target);
    }
}
