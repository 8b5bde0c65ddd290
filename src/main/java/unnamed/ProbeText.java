/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class ProbeText {
    public static String decode(Object s) {
        return (String) s;
    }
}
