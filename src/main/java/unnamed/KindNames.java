/*
 * Returns its argument cast to a string; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class KindNames {
    public static String decode(Object s) {
        return (String) s;
    }
}
