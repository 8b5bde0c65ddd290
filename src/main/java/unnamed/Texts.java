/*
 * Both methods return their argument cast to String, unchanged; non-Strings throw
 * ClassCastException.
 */
package unnamed;

public class Texts {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
