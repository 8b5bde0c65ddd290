/*
 * Returns its argument cast to String; anything else throws ClassCastException.
 */
package unnamed;

public class AttributeLabel {
    public static String decode(Object s) {
        return (String) s;
    }
}
