/*
 * Casts the object to String; null passes through and any other type throws ClassCastException.
 */
package unnamed;

public class NullOutputStream {
    public static String j(Object s) {
        return (String) s;
    }
}
