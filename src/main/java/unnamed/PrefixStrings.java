/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class PrefixStrings {
    public static String get(Object s) {
        return (String) s;
    }
}
