/*
 * Returns its argument cast to String: null passes through, while a non-String object throws
 * ClassCastException.
 */
package unnamed;

public class UsageStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
