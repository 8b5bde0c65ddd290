/*
 * Casts its argument to String; any other type throws ClassCastException.
 */
package unnamed;

public class DisplayStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
