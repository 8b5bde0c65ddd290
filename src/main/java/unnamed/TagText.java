/*
 * Returns its argument cast to String, unchanged; null stays null, and other types throw
 * ClassCastException.
 */
package unnamed;

public class TagText {
    public static String decode(Object s) {
        return (String) s;
    }
}
