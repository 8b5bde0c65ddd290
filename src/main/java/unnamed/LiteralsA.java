/*
 * Both methods return their argument cast to String, unchanged; a non-String throws
 * ClassCastException.
 */
package unnamed;

public class LiteralsA {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String message(Object s) {
        return (String) s;
    }
}
