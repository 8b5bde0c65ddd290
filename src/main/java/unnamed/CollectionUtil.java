/*
 * Casts the argument to String; null passes, a non-String throws ClassCastException.
 */
package unnamed;

public class CollectionUtil {
    public static String j(Object s) {
        return (String) s;
    }
}
