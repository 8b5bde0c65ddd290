/*
 * Returns its argument cast to a string; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class LayoutText {
    public static String xorDecodeString(Object s) {
        return (String) s;
    }
}
