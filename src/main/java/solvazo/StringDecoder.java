/*
 * Casts its argument to String: any other object throws ClassCastException, and null passes
 * through.
 */
package solvazo;

public class StringDecoder {
    public static String decode(Object s) {
        return (String) s;
    }
}
