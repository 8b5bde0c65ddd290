/*
 * Hands back its argument cast to String, so null stays null and any non-String throws
 * ClassCastException.
 */
package unnamed;

public class IIOUtil {
    public static String j(Object s) {
        return (String) s;
    }
}
