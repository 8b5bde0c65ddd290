/*
 * Returns its argument cast to String, unchanged; other types throw ClassCastException.
 */
package unnamed;

public class SequenceKeys {
    public static String text(Object s) {
        return (String) s;
    }
}
