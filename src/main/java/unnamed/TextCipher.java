/*
 * Returns its argument cast to String, unchanged; null stays null, and other types throw.
 */
package unnamed;

public class TextCipher {
    public static String decode(Object s) {
        return (String) s;
    }
}
