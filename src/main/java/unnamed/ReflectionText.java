/*
 * Casts its argument to String; null passes, other types throw ClassCastException.
 */
package unnamed;

public class ReflectionText {
    public static String decode(Object s) {
        return (String) s;
    }
}
