/*
 * Both methods return their argument cast to String, otherwise unchanged.
 */
package unnamed;

public class MessageCodec {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }
}
