/*
 * Holds one static method, j, returning its argument cast to String.
 */
package unnamed;

public class DateUtil {
    public static String j(Object s) {
        return (String) s;
    }
}
