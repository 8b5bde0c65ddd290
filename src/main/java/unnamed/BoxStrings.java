/*
 * Casts an object to String without converting it; a non-String throws ClassCastException.
 */
package unnamed;

public class BoxStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
