/*
 * Returns the argument cast to String; a non-String throws ClassCastException.
 */
package unnamed;

public class StringDecryptorC {
    public static String decrypt(Object s) {
        return (String) s;
    }
}
