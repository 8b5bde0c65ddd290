/*
 * Casts the argument to String and returns it as is.
 */
package unnamed;

public class ImageMessages {
    public static String decode(Object s) {
        return (String) s;
    }
}
