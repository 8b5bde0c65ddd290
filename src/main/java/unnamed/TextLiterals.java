/*
 * Returns its argument cast to String, unchanged; a non-String argument throws ClassCastException.
 */
package unnamed;

public class TextLiterals {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
