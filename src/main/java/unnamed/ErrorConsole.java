/*
 * Returns its argument cast to String; it prints nothing, and non-strings throw
 * ClassCastException.
 */
package unnamed;

public class ErrorConsole {
    public static String print(Object s) {
        return (String) s;
    }
}
