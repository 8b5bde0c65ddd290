/*
 * Returns its argument cast to String; any other non-null type throws ClassCastException.
 */
package unnamed;

public class LuvColor {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
