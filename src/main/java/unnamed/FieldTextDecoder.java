/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class FieldTextDecoder {
    public static String j(Object s) {
        return (String) s;
    }
}
