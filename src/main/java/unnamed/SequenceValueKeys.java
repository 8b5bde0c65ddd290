/*
 * Returns its argument cast to String, unchanged; other types throw ClassCastException.
 */
package unnamed;

public class SequenceValueKeys {
    public static String decode(Object s) {
        return (String) s;
    }
}
