/*
 * Both methods cast their argument to String and return it unchanged.
 */
package unnamed;

public class FormatString {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }
}
