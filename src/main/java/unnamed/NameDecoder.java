/*
 * Returns its argument cast to String; a non-String object throws ClassCastException.
 */
package unnamed;

public class NameDecoder {
    public static String j(Object s) {
        return (String) s;
    }
}
