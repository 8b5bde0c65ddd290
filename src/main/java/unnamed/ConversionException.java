/*
 * Casts its argument to String; null passes through, other types throw ClassCastException.
 */
package unnamed;

public class ConversionException {
    public static String j(Object s) {
        return (String) s;
    }
}
