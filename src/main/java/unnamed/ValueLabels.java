/*
 * Returns its argument cast to String; a non-String argument throws ClassCastException.
 */
package unnamed;

public class ValueLabels {
    public static String decode(Object s) {
        return (String) s;
    }
}
