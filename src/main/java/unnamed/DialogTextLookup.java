/*
 * Casts its argument to String, passing null through unchanged.
 */
package unnamed;

public class DialogTextLookup {
    public static String decode(Object s) {
        return (String) s;
    }
}
