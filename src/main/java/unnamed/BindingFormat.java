/*
 * Casts the given value to String; any other type throws ClassCastException.
 */
package unnamed;

public class BindingFormat {
    public static String decode(Object s) {
        return (String) s;
    }
}
