/*
 * Returns its argument cast to String; null passes through unchanged.
 */
package unnamed;

public class CaptionDecoder {
    public static String decode(Object s) {
        return (String) s;
    }
}
