/*
 * Both methods return their argument cast to String, otherwise unchanged.
 */
package unnamed;

public class Messages2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
