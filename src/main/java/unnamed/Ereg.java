/*
 * Returns its argument cast to String as is; non-strings throw ClassCastException.
 */
package unnamed;

public class Ereg {
    public static String decode(Object s) {
        return (String) s;
    }
}
