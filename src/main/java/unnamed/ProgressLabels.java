/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class ProgressLabels {
    public static String decode(Object s) {
        return (String) s;
    }
}
