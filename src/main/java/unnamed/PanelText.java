/*
 * Returns its argument cast to String, leaving the value itself untouched.
 */
package unnamed;

public class PanelText {
    public static String decode(Object s) {
        return (String) s;
    }
}
