/*
 * decode only casts its argument to String; the text comes back unchanged.
 */
package unnamed;

public class StringCipher {
    public static String decode(Object s) {
        return (String) s;
    }
}
