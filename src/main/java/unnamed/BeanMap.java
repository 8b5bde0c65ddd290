/*
 * Casts its argument to String; non-String objects throw ClassCastException.
 */
package unnamed;

public class BeanMap {
    public static String j_3(Object s) {
        return (String) s;
    }
}
