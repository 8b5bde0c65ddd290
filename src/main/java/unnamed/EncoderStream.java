/*
 * j only casts its argument to String, returning null for null.
 */
package unnamed;

public class EncoderStream {
    public static String j(Object s) {
        return (String) s;
    }
}
