/*
 * Casts an object to String: null stays null, and other types throw ClassCastException.
 */
package unnamed;

public class XorCipher {
    public static String xorString(Object s) {
        return (String) s;
    }
}
