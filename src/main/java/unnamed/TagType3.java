package unnamed;

/** The contact code of a metadata profile. */
public class TagType3 extends CodedEnum {

    private TagType3(int code, String displayString) {
        super(code, displayString);
    }

    public static TagType3 of(int code) {
        return new TagType3(code, String.valueOf(code));
    }
}
