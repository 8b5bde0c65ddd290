/*
 * Returns its argument cast to String; null passes through, any other type throws
 * ClassCastException.
 */
package unnamed;

public class DecodeMessages {
    public static String decode(Object s) {
        return (String) s;
    }
}
