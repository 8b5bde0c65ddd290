/*
 * Gives an object back as a String by a plain cast, converting nothing.
 */
package unnamed;

public class BinaryCodec {
    public static String decode(Object s) {
        // Null comes back as null; any other non-String throws ClassCastException.
        return (String) s;
    }
}
