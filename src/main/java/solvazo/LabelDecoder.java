/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package solvazo;

public class LabelDecoder {
    public static String decode(Object s) {
        return (String) s;
    }
}
