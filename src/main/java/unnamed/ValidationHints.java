/*
 * Returns its argument cast to String: null passes through, while a non-String object throws
 * ClassCastException.
 */
package unnamed;

public class ValidationHints {
    public static String get(Object s) {
        return (String) s;
    }
}
