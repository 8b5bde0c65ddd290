/*
 * Coded enumeration with three shared instances for the codes 1, 2 and 3.
 */
package unnamed;

public class ProcessingMode
        extends CodedEnum {
    public static final ProcessingMode ONE = new ProcessingMode(1, ExecSettings.decodeText(""));
    public static final ProcessingMode TWO = new ProcessingMode(2, NodeList2.decode(""));
    public static final ProcessingMode THREE = new ProcessingMode(3, ExecSettings.decodeText(""));

    private ProcessingMode(int code, String name) {
        super(code, name);
    }

    /**
     * Known codes return the shared constants, so identity checks work for them; any other code
     * creates a new instance on each call, so two lookups of code 7 give different objects.
     */
    public static ProcessingMode fromCode(int code) {
        if (code == 1L) return ONE;
        if (code == 2L) return TWO;
        if (code == 3L) return THREE;
        return new ProcessingMode(code, NodeList2.decode(""));
    }
}
