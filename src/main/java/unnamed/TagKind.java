/*
 * An enumeration of numeric tag kinds with four shared constants. Any other code gets a fresh
 * instance.
 */
package unnamed;

public class TagKind extends CodedEnum {
    private TagKind(int code, String name) {
        super(code, name);
    }

    public static final TagKind TYPE_2 = new TagKind(2, StateSet.decode(""));
    public static final TagKind TYPE_6 = new TagKind(6, ArgumentMessages.decode(""));
    public static final TagKind TYPE_32803 = new TagKind(32803, StateSet.decode(""));
    public static final TagKind TYPE_34892 = new TagKind(34892, ArgumentMessages.decode(""));

    /**
     * Looks up a tag kind; the large codes are matched as signed 16-bit values.
     */
    public static TagKind forCode(int code) {
        if (code == 2) {
            return TYPE_2;
        } else if (code == 6) {
            return TYPE_6;
        } else if (code == -32733) {
            // 32803 - 65536 = -32733, so the unsigned value 32803 itself does not match and falls
            // through to a new instance.
            return TYPE_32803;
        } else if (code == -30644) {
            // 34892 - 65536 = -30644.
            return TYPE_34892;
        }
        // Unmatched codes build a new object on each call, so compare them by code rather than by
        // reference.
        return new TagKind(code, ArgumentMessages.decode(""));
    }


}
