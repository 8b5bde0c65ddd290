/*
 * Returns its argument cast to String; a non-String argument throws ClassCastException.
 */
package unnamed;

public class ValueStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
