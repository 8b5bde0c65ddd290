/*
 * Returns the argument cast to String, throwing on other types.
 */
package unnamed;

public class OptionText {
    public static String decode(Object s) {
        return (String) s;
    }
}
