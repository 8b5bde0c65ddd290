/*
 * Casts any object to String; a non-String argument throws ClassCastException.
 */
package unnamed;

public class fH {
    public static String j(Object s) {
        return (String) s;
    }
}
