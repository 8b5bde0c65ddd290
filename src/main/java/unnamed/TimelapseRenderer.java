/*
 * Casts its argument to String and returns it; a non-String argument throws ClassCastException.
 */
package unnamed;

public class TimelapseRenderer {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
