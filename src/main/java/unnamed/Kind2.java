/*
 * Pairs an integer code with a display label; toString writes the label, a separator string, the
 * code, then a closing string.
 */
package unnamed;

public class Kind2 implements MarkerConstants, Lookup {

    public final int code;
    public final String label;

    /**
     * Builds an instance labelled "Unknown" for any code.
     */
    public static Kind2 of(int code) {
        return new Kind2(code, "Unknown");
    }

    public Kind2(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String toString() {
        return new StringBuffer()
                .append(label).append(SpecialFunctions.decryptString(""))
                .append(code).append(ImageFilterException.j(""))
                .toString();
    }
}
