/*
 * Casts the argument to String; a non-string throws ClassCastException.
 */
package unnamed;

public class OperatorText {
    public static String decode(Object s) {
        return (String) s;
    }
}
