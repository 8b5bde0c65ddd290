/*
 * Each of the four methods returns its argument cast to a string; null passes through, and a
 * non-string throws ClassCastException.
 */
package unnamed;

public class LabelStrings {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String getLabel(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
