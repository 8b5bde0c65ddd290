package unnamed;

/**
 * The type of a tag of an ICC profile: its four-character code and its name.
 */
public class SectionType {
    /** The tag types that have a name; tags of other codes have no type. */
    public static final SectionType[] sectionTypes = {};

    public final int code;
    public final String name;

    public SectionType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
