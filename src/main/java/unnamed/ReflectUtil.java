/*
 * Casts its argument to String; null passes, other types throw ClassCastException.
 */
package unnamed;

public class ReflectUtil {
    public static String j(Object s) {
        return (String) s;
    }
}
