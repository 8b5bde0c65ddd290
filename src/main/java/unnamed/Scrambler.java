/*
 * Returns its argument cast to String, unchanged; other types throw ClassCastException.
 */
package unnamed;

public class Scrambler {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
