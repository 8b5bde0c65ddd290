/*
 * decode only casts its argument to String; anything else throws ClassCastException.
 */
package unnamed;

public class EncodedText {
    public static String decode(Object s) {
        return (String) s;
    }
}
