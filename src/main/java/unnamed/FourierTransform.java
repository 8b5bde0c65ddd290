/*
 * Casts the given object to a String and returns it unchanged.
 */
package unnamed;

public class FourierTransform {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
