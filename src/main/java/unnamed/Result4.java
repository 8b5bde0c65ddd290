/*
 * Its static decode casts any object to String, so null returns null.
 */
package unnamed;

public class Result4<T> {
    public static String decode(Object s) {
        return (String) s;
    }
}
