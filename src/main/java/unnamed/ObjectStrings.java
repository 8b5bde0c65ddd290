/*
 * Returns its argument cast to String; non-strings throw ClassCastException.
 */
package unnamed;

public class ObjectStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
