/*
 * Matches values that are instances of a class. When the class is primitive, it tests against the
 * boxed wrapper so that autoboxed arguments match, but it still describes itself by the class as
 * given. Null never matches.
 */
package unnamed;

/**
 * Matches the instances of a class.
 *
 * @param <T> the type of the values matched
 */
public class InstanceOfMatcher<T> extends AbstractObjectFilter<T> {

    private final Class<?> expectedClass;
    private final Class<?> matchableClass;

    public InstanceOfMatcher(Class<?> expectedClass) {
        this.expectedClass = expectedClass;
        this.matchableClass = matchableClass(expectedClass);
    }

    private static Class<?> matchableClass(Class<?> expectedClass) {
        if (!expectedClass.isPrimitive()) {
            return expectedClass;
        }
        // Wraps a primitive class into its box, e.g. int.class gives Integer.class, since
        // isInstance on a primitive class is false for every object.
        return java.lang.invoke.MethodType.methodType(expectedClass).wrap().returnType();
    }

    @Override
    public boolean matches(Object item, MessageBuilder mismatch) {
        if (item == null) {
            mismatch.withObject(null);
            return false;
        }
        if (!matchableClass.isInstance(item)) {
            mismatch.withObject(item).withText(item.getClass().getName());
            return false;
        }
        return true;
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withText(expectedClass.getName());
    }

    @MethodMarker
    @SuppressWarnings("unchecked")
    public static <T> Matcher3<T> instanceOfRaw(Class<?> type) {
        // The unchecked cast lets this matcher be typed to any T, where ofType ties T to the
        // class.
        return (Matcher3<T>) new InstanceOfMatcher<Object>(type);
    }

    @MethodMarker
    public static <T> Matcher3<T> ofType(Class<T> type) {
        return new InstanceOfMatcher<T>(type);
    }
}
