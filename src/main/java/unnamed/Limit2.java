/*
 * Coded enum of size limits. fromSize returns the shared SMALL, LARGE or AUTO when matchesCode
 * accepts 256, 4096 or -1, tried in that order.
 */
package unnamed;

public class Limit2 extends CodedEnum {

    private Limit2(int[] codes, String name) {
        super(codes, name);
    }

    private Limit2(int code, String name) {
        super(code, name);
    }

    public static Limit2 fromSize(int code) {
        if (matchesCode(code, 256)) {
            return SMALL;
        } else if (matchesCode(code, 4096)) {
            return LARGE;
        } else if (matchesCode(code, -1)) {
            return AUTO;
        }
        // Any other code gets a new instance on each call, so identity checks only match the three
        // constants.
        return new Limit2(code, ParseException2.xorDecode((Object)""));
    }

    public static final Limit2 SMALL = new Limit2(256, ImageEncoder.unmaskString(""));

    public static final Limit2 LARGE = new Limit2(4096, ParseException2.xorDecode((Object)""));

    public static final Limit2 AUTO = new Limit2(-1, ImageEncoder.unmaskString(""));
}
