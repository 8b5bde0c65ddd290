/*
 * Returns its argument cast to String; a non-String object throws ClassCastException.
 */
package unnamed;

public class NameText {
    public static String decode(Object s) {
        return (String) s;
    }
}
