/*
 * Returns its argument cast to String; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class HeaderTextLookup {
    public static String decode(Object s) {
        return (String) s;
    }
}
