/*
 * Casts any object to String; a non-String argument throws ClassCastException.
 */
package unnamed;

public class Zpa {
    public static String j(Object s) {
        return (String) s;
    }
}
