/*
 * decode returns its argument cast to String, otherwise unchanged.
 */
package unnamed;

public class MessageDecoderAlt {
    public static String decode(Object s) {
        return (String) s;
    }
}
