/*
 * An enumeration of numeric modes. Codes 0, 1 and 2 map to shared constants and any other code
 * gets a fresh instance.
 */
package unnamed;

public class ModeType extends CodedEnum {
    public static final ModeType MODE_0 = new ModeType(0, "");
    public static final ModeType MODE_1 = new ModeType(1, AttrNameDecoder.decode((Object) ""));
    public static final ModeType MODE_2 = new ModeType(2, TypeNames.decode(""));

    private ModeType(int code, String name) {
        super(code, name);
    }

    public static ModeType forCode(int code) {
        if (code == 0) {
            return MODE_0;
        } else if (code == 1) {
            return MODE_1;
        } else if (code == 2) {
            return MODE_2;
        }
        // Every call with an unknown code builds a new object, so only modes 0 to 2 can be
        // compared by reference.
        return new ModeType(code, TypeNames.decode(""));
    }

}
