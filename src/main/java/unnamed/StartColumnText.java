/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class StartColumnText {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
