/*
 * Casts its argument to String and returns it; a non-String argument throws ClassCastException.
 */
package unnamed;

public class TransferStrings {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
