/*
 * Each of the three methods casts its argument to String and returns it unchanged.
 */
package unnamed;

public class ToolTips {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
