/*
 * Both methods return the argument cast to String, unchanged; null stays null.
 */
package unnamed;

public class StringTable2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
