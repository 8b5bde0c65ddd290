/*
 * Returns the given object cast to String, unchanged; null stays null.
 */
package unnamed;

public class StreamText {
    public static String decode(Object s) {
        return (String) s;
    }
}
