/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class ProcessingTask {
    public static String decodeText(Object s) {
        return (String) s;
    }
}
