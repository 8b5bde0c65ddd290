/*
 * Casts an object to String: null stays null, and other types throw ClassCastException.
 */
package unnamed;

public class Xja {
    public static String j(Object s) {
        return (String) s;
    }
}
