/*
 * Returns its argument cast to String, unchanged; other types throw ClassCastException.
 */
package unnamed;

public class ServiceRegistry {
    public static String j_4(Object s) {
        return (String) s;
    }
}
