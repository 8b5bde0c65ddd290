/*
 * decodeString returns its argument cast to String; null comes back as null, and any other type
 * throws ClassCastException.
 */
package unnamed;

public class ParameterValue {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
