/*
 * A matcher that compares its stored expected value with the actual one, recursing through arrays
 * of any depth and element type.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Matches values equal to a given one; arrays are compared item by item.
 *
 * @param <T> the type of the values matched
 */
public class ArrayEqualsMatcher<T> extends AbstractOutput<T> {

    private final Object expected;

    public ArrayEqualsMatcher(T expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(Object actual) {
        return areEqual(actual, expected);
    }

    @Override
    public void describeTo(MessageBuilder description) {
        description.withObject(expected);
    }

    private static boolean areEqual(Object actual, Object expected) {
        if (actual == null) {
            return expected == null;
        }
        // Both sides must be arrays to compare elements; Array.get boxes primitives, so int[] {1}
        // matches Integer[] {1} but not long[] {1}.
        if (expected != null && actual.getClass().isArray() && expected.getClass().isArray()) {
            int length = Array.getLength(actual);
            if (length != Array.getLength(expected)) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (!areEqual(Array.get(actual, i), Array.get(expected, i))) {
                    return false;
                }
            }
            return true;
        }
        // Reached for non-arrays, or when only one side is an array, where the actual object's own
        // equals decides.
        return actual.equals(expected);
    }

    @MethodMarker
    public static <T> Matcher3<T> arrayEqualTo(T operand) {
        return new ArrayEqualsMatcher<T>(operand);
    }
}
