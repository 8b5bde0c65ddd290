/*
 * Returns its argument cast to String; anything else throws ClassCastException.
 */
package unnamed;

public class Authority {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
