/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class FloatRange {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
