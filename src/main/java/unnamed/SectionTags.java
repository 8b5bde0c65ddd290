/*
 * Defines seven integer section codes with a name lookup and a membership test. Both switches
 * cover exactly the same seven codes.
 */
package unnamed;

public class SectionTags {
    public static final int SECTION_23 = 23;
    public static final int SECTION_0 = 0;
    public static final int SECTION_7 = 7;
    public static final int SECTION_15 = 15;
    public static final int SECTION_29 = 29;
    public static final int SECTION_36 = 36;
    public static final int SECTION_42 = 42;

    /**
     * Returns a decoded name for each known code. Any other code throws IllegalArgumentException
     * with the code in its message, so unchecked input should pass isKnownSection first.
     */
    public static final String sectionName(int section) {
        switch (section) {
        case SECTION_23:
            return ObjectDecoder.decode((Object) "");
        case SECTION_15:
            return TextDecoder.decode("");
        case SECTION_0:
            return TextDecoder.decode("");
        case SECTION_36:
            return ObjectDecoder.decode((Object) "");
        case SECTION_29:
            return TextDecoder.decode("");
        case SECTION_42:
            return TextDecoder.decode("");
        case SECTION_7:
            return ObjectDecoder.decode((Object) "");

        default:
            throw new IllegalArgumentException(ObjectDecoder.decode((Object) "") + section + TextDecoder.decode(""));
        }
    }

    /**
     * True only for the seven constants. For example, 15 gives true and 16 gives false.
     */
    public static final boolean isKnownSection(int section) {
        switch (section) {
        case SECTION_23:
        case SECTION_0:
        case SECTION_15:
        case SECTION_36:
        case SECTION_42:
        case SECTION_7:
        case SECTION_29:
            return true;

        default:
            return false;
        }
    }
}
