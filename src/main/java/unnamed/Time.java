/*
 * Casts its argument to String and returns it; a non-String argument throws ClassCastException.
 */
package unnamed;

public class Time {
    public static String j(Object s) {
        return (String) s;
    }
}
