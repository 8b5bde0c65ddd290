/*
 * Casts its argument to String and returns it; null passes through, and any other non-String type
 * throws ClassCastException.
 */
package unnamed;

public class ResourceStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
