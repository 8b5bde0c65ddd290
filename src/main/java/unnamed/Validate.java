/*
 * Returns its argument cast to String: null passes through, while a non-String object throws
 * ClassCastException.
 */
package unnamed;

public class Validate {
    public static String j(Object s) {
        return (String) s;
    }
}
