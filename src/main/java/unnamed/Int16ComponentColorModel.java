/*
 * Casts the given object to String; both methods behave alike.
 */
package unnamed;

public class Int16ComponentColorModel {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }
}
