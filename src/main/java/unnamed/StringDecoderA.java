/*
 * Both methods return the argument cast to String, unchanged; null stays null.
 */
package unnamed;

public class StringDecoderA {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
