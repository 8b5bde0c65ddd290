/*
 * Casts an object to String: null stays null, and other types throw ClassCastException.
 */
package unnamed;

public class XorText {
    public static String xorDecode(Object s) {
        return (String) s;
    }
}
