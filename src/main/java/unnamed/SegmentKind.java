/*
 * Coded enum with three shared instances for codes 0, 1 and 2; fromCodes returns the first shared
 * instance that matches and otherwise builds a new one from the whole array.
 */
package unnamed;

public class SegmentKind extends CodedEnum {
    public static final SegmentKind EMPTY = new SegmentKind(0, "");
    public static final SegmentKind SINGLE = new SegmentKind(1, com.drew.imaging.png.prn.j(""));
    public static final SegmentKind SECOND = new SegmentKind(2, "");

    public static SegmentKind fromCodes(int[] codes) {
        if (matches(codes, 0)) {
            return EMPTY;
        } else if (matches(codes, 1)) {
            return SINGLE;
        } else if (matches(codes, 2)) {
            return SECOND;
        }

        // Each unmatched call builds a fresh instance, so such results are not the same object.
        return new SegmentKind(codes, StringDecoder.decode(""));
    }

    private SegmentKind(int code, String name) {
        super(code, name);
    }

    private SegmentKind(int[] codes, String name) {
        super(codes, name);
    }
}
