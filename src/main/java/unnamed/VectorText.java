/*
 * Casts an object to String: null stays null, and other types throw ClassCastException.
 */
package unnamed;

public class VectorText {
    public static String decode(Object s) {
        return (String) s;
    }
}
