/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class FieldStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
