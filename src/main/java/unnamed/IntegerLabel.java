package unnamed;

public class IntegerLabel
        extends CodedEnum
{
    public static final IntegerLabel EMPTY = new IntegerLabel(0, "");

    /** Returns a label that encapsulates the identified value. */
    public static IntegerLabel of(int value) {
        return matchesCode(value, 0)
                ? EMPTY
                : new IntegerLabel(value, solvazo.LabelDecoder.decode(""));
    }

    /**
     * Constructs a label with the supplied integer code.
     *
     * @param code  The integer code of the label.
     * @param name  The name of the label.
     */
    private IntegerLabel(int code, String name)
    {
        super(code, name);
    }

    /**
     * Constructs a label with the supplied integer codes.
     *
     * @param codes  The integer codes of the label.
     * @param name  The name of the label.
     */
    private IntegerLabel(int[] codes, String name)
    {
        super(codes, name);
    }
}
