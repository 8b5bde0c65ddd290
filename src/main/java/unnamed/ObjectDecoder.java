/*
 * Casts the object to String; null passes through and any other type throws ClassCastException.
 */
package unnamed;

public class ObjectDecoder {
    public static String decode(Object s) {
        return (String) s;
    }
}
