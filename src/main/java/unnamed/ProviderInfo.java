/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class ProviderInfo {
    public static String j(Object s) {
        return (String) s;
    }
}
