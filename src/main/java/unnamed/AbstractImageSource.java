/*
 * Holds one static helper, j, that casts an object to String.
 */
package unnamed;

public class AbstractImageSource {
    public static String j(Object s) {
        // A non-String argument throws ClassCastException; null comes back as null.
        return (String) s;
    }
}
