/*
 * Casts its argument to String and returns it; null passes through unchanged.
 */
package unnamed;

public class ResultText {
    public static String decode(Object s) {
        return (String) s;
    }
}
