/*
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
package unnamed;

public class FilterStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
