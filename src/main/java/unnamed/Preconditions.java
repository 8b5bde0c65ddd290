/*
 * Static checks that throw an unchecked exception on null or false input. The constructor throws,
 * so the class cannot be instantiated.
 */
package unnamed;

public final class Preconditions
{
    public static <T> T requireNonNull(T obj)
    {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static void checkArgument(boolean b)
    {
        if (!b)
            throw new IllegalArgumentException();
    }

    private Preconditions()
    {
        throw new UnsupportedOperationException();
    }
}
