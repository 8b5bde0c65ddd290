/*
 * Casts the given object to a String and returns it unchanged.
 */
package unnamed;

public class FormatNames {
    public static String decode(Object s) {
        return (String) s;
    }
}
