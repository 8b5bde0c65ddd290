/*
 * Casts the given object to String; other types throw ClassCastException.
 */
package unnamed;

public class ReaderText {
    public static String decode(Object s) {
        return (String) s;
    }
}
