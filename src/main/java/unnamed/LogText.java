/*
 * Returns its argument cast to String, unchanged; a non-String argument throws ClassCastException.
 */
package unnamed;

public class LogText {
    public static String decode(Object s) {
        return (String) s;
    }
}
