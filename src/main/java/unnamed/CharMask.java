/*
 * Returns its argument cast to String, unchanged; a non-String throws ClassCastException.
 */
package unnamed;

public class CharMask {
    public static String decode(Object s) {
        return (String) s;
    }
}
