/*
 * Both methods return their argument cast to String; other types throw ClassCastException.
 */
package unnamed;

public class FormatLabel {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String format(Object s) {
        return (String) s;
    }
}
