/*
 * j casts its argument to String; a non-String throws ClassCastException.
 */
package unnamed;

public class UL {
    public static String j(Object s) {
        return (String) s;
    }
}
