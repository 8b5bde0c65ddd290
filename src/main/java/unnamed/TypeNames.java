/*
 * decode casts its argument to String; a non-String throws ClassCastException.
 */
package unnamed;

public class TypeNames {
    public static String decode(Object s) {
        return (String) s;
    }
}
