/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class FormatCodec {
    public static String xorDecode(Object s) {
        return (String) s;
    }
}
