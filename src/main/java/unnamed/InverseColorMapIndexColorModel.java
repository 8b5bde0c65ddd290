/*
 * Casts its argument to String, passing null through unchanged.
 */
package unnamed;

public class InverseColorMapIndexColorModel {
    public static String j(Object s) {
        return (String) s;
    }
}
