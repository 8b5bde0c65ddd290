package unnamed;

public class Mode3 extends CodedEnum {

    public final static Mode3 ZERO = new Mode3(0, LabelStrings.decode(""));

    public final static Mode3 ONE = new Mode3(1, ModeText.decode(""));

    private Mode3(int code, String text) {

        super(code, text);
    }

    /**
     * Translate from code to instance
     *
     * @param code The protocol code
     * @return The mode
     */
    public static Mode3 valueOf(int code) {
        if (code == 0)
            return ZERO;

        if (code == 1)
            return ONE;

        return new Mode3(code, ModeText.decode(""));
    }
}
