/*
 * Returns the argument cast to String; a non-String throws ClassCastException.
 */
package unnamed;

public class StringUnmasker {
    public static String unmask(Object s) {
        return (String) s;
    }
}
