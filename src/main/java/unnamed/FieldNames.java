/*
 * Returns its argument cast to String; null passes through, and any other type throws.
 */
package unnamed;

public class FieldNames {
    public static String decode(Object s) {
        return (String) s;
    }
}
