/*
 * Returns its argument cast to String, unchanged; a non-String throws ClassCastException.
 */
package unnamed;

public class CharCipher {
    public static String decode(Object s) {
        return (String) s;
    }
}
