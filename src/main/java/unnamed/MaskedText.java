/*
 * Returns its argument cast to String; null comes back as null.
 */
package unnamed;

public class MaskedText {
    public static String decode(Object s) {
        return (String) s;
    }
}
