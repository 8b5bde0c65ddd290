/*
 * Returns its argument cast to String, unchanged; a non-String throws ClassCastException.
 */
package unnamed;

public class ClassDumper {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
