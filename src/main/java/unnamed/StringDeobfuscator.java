/*
 * Returns the argument cast to String; a non-String throws ClassCastException.
 */
package unnamed;

public class StringDeobfuscator {
    public static String decode(Object s) {
        return (String) s;
    }
}
