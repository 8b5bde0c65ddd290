/*
 * Casts its argument to String and returns it; a non-String argument throws ClassCastException.
 */
package unnamed;

public class TokenStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
