/*
 * Casts the argument to String; null passes, a non-String throws ClassCastException.
 */
package unnamed;

public class CodecText {
    public static String decode(Object s) {
        return (String) s;
    }
}
