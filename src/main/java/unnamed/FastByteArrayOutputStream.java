/*
 * Returns its argument cast to String; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class FastByteArrayOutputStream {
    public static String j(Object s) {
        return (String) s;
    }
}
