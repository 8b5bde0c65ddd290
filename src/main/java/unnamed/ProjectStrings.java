/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class ProjectStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}
