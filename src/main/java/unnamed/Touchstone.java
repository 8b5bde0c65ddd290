/*
 * Casts its argument to String and returns it; a non-String argument throws ClassCastException.
 */
package unnamed;

public class Touchstone {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
