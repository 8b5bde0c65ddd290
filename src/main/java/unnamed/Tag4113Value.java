package unnamed;

/**
 * Open enum of the codes of a {@link TagProfile} tag: each code stands for itself.
 */
public class Tag4113Value extends CodedEnum {

    private Tag4113Value(int code, String name) {
        super(code, name);
    }

    public static Tag4113Value fromCode(int code) {
        return new Tag4113Value(code, String.valueOf(code));
    }
}
