/*
 * Enumerates segment types by integer code as named CodedEnum instances. Codes 0 and 1 are built
 * in their field initializers and the other known codes in the static block. fromCode maps each
 * known code to its shared constant. An unknown code such as 5, 16 or a negative value yields a
 * new instance on every call, so identity comparison is reliable only for known codes.
 */
package unnamed;

public class SegmentType extends CodedEnum {

    public static final SegmentType TYPE_TWELVE;
    public static final SegmentType TYPE_THIRTEEN;
    public static final SegmentType TYPE_THREE;
    public static final SegmentType TYPE_TEN;
    public static final SegmentType TYPE_FIFTEEN;
    public static final SegmentType TYPE_NINETEEN;
    public static final SegmentType TYPE_SEVENTEEN;
    public static final SegmentType TYPE_FOUR;
    public static final SegmentType TYPE_TWENTY_TWO;
    public static final SegmentType TYPE_FOURTEEN;
    /**
     * Java runs static field initializers and static blocks in source order, so this constant and
     * TYPE_ONE exist before the static block below runs.
     */
    public static final SegmentType TYPE_ZERO = new SegmentType(
            0,
            LabelText.decode(""));
    public static final SegmentType TYPE_TWENTY_ONE;
    public static final SegmentType TYPE_TWENTY;
    public static final SegmentType TYPE_TWO;
    public static final SegmentType TYPE_TWO_FIFTY_FIVE;
    public static final SegmentType TYPE_ONE = new SegmentType(
            1,
            JPEGSegment.j(""));
    public static final SegmentType TYPE_ELEVEN;
    public static final SegmentType TYPE_EIGHTEEN;
    public static final SegmentType TYPE_TWENTY_THREE;
    public static final SegmentType TYPE_TWENTY_FOUR;
    public static final SegmentType TYPE_NINE;

    static {
        // Each blank final field must be assigned exactly once in this block; the class does not
        // compile if one is left unassigned or assigned twice.
        TYPE_TWO = new SegmentType(
                2,
                LabelText.decode(""));
        TYPE_THREE = new SegmentType(
                3,
                JPEGSegment.j(""));
        TYPE_FOUR = new SegmentType(
                4,
                LabelText.decode(""));
        TYPE_NINE = new SegmentType(
                9,
                JPEGSegment.j(""));
        TYPE_TEN = new SegmentType(
                10,
                LabelText.decode(""));
        TYPE_ELEVEN = new SegmentType(
                11,
                JPEGSegment.j(""));
        TYPE_TWELVE = new SegmentType(
                12,
                LabelText.decode(""));
        TYPE_THIRTEEN = new SegmentType(
                13,
                JPEGSegment.j(""));
        TYPE_FOURTEEN = new SegmentType(
                14,
                LabelText.decode(""));
        TYPE_FIFTEEN = new SegmentType(
                15,
                JPEGSegment.j(""));
        TYPE_SEVENTEEN = new SegmentType(
                17,
                LabelText.decode(""));
        TYPE_EIGHTEEN = new SegmentType(
                18,
                JPEGSegment.j(""));
        TYPE_NINETEEN = new SegmentType(
                19,
                LabelText.decode(""));
        TYPE_TWENTY = new SegmentType(
                20,
                JPEGSegment.j(""));
        TYPE_TWENTY_ONE = new SegmentType(
                21,
                LabelText.decode(""));
        TYPE_TWENTY_TWO = new SegmentType(
                22,
                JPEGSegment.j(""));

        TYPE_TWENTY_THREE = new SegmentType(
                23,
                LabelText.decode(""));

        TYPE_TWENTY_FOUR = new SegmentType(
                24,
                JPEGSegment.j(""));
        // 255 is the only known code outside the range 0 to 24.
        TYPE_TWO_FIFTY_FIVE = new SegmentType(
                255,
                LabelText.decode(""));
    }

    /**
     * Chain of comparisons over the 21 known codes; the gaps at 5 to 8 and at 16 fall through to
     * the new-instance path.
     */
    public static SegmentType fromCode(final int code) {
        if (code == 0) {
            return TYPE_ZERO;
        } else if (code == 1) {
            return TYPE_ONE;
        } else if (code == 2) {
            return TYPE_TWO;
        } else if (code == 3) {
            return TYPE_THREE;
        } else if (code == 4) {
            return TYPE_FOUR;
        } else if (code == 9) {
            return TYPE_NINE;
        } else if (code == 10) {
            return TYPE_TEN;
        } else if (code == 11) {
            return TYPE_ELEVEN;
        } else if (code == 12) {
            return TYPE_TWELVE;
        } else if (code == 13) {
            return TYPE_THIRTEEN;
        } else if (code == 14) {
            return TYPE_FOURTEEN;
        } else if (code == 15) {
            return TYPE_FIFTEEN;
        } else if (code == 17) {
            return TYPE_SEVENTEEN;
        } else if (code == 18) {
            return TYPE_EIGHTEEN;
        } else if (code == 19) {
            return TYPE_NINETEEN;
        } else if (code == 20) {
            return TYPE_TWENTY;
        } else if (code == 21) {
            return TYPE_TWENTY_ONE;
        } else if (code == 22) {
            return TYPE_TWENTY_TWO;
        } else if (code == 23) {
            return TYPE_TWENTY_THREE;
        } else if (code == 24) {
            return TYPE_TWENTY_FOUR;
        } else if (code == 255) {
            return TYPE_TWO_FIFTY_FIVE;
        }


        // Two calls with the same unknown code return distinct objects; whether those objects
        // compare equal depends on CodedEnum.
        return new SegmentType(
                code,
                JPEGSegment.j(""));
    }

    /**
     * Private, so outside code gets instances only through the constants and fromCode.
     */
    private SegmentType(final int code, final String name) {
        super(code, name);
    }
}
