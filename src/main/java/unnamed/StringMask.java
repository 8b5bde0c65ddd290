/*
 * Returns the argument cast to String; a non-String throws ClassCastException.
 */
package unnamed;

public class StringMask {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
