/*
 * Returns the given object cast to String, unchanged; a non-string throws ClassCastException.
 */
package unnamed;

public class StatusTexts {
    public static String decode(Object s) {
        return (String) s;
    }
}
