/*
 * Hands back its argument cast to String, so null stays null and any non-String throws
 * ClassCastException.
 */
package unnamed;

public class I18N {
    public static String getMessage(Object s) {
        return (String) s;
    }
}
