/*
 * Returns its argument cast to String, unchanged; a non-String argument throws ClassCastException.
 */
package unnamed;

public class TextResources {
    public static String localize(Object s) {
        return (String) s;
    }
}
