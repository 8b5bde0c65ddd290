/*
 * Both methods return the argument cast to String, unchanged; null stays null.
 */
package unnamed;

public class StringDecryptorA {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decrypt(Object s) {
        return (String) s;
    }
}
