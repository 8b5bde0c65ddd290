/*
 * Returns its argument cast to String, unchanged; a non-String argument throws ClassCastException.
 */
package unnamed;

public class LittleEndianDataInputStream {
    public static String j(Object s) {
        return (String) s;
    }
}
