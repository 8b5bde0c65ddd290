/*
 * Returns its argument cast to String; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class FiBridge {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
