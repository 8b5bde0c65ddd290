/*
 * Casts its argument to String: null passes, a non-String throws ClassCastException.
 */
package unnamed;

public class AZ {
    public static String j(Object s) {
        return (String) s;
    }
}
