package unnamed;

/**
 * Open enum of the codes of a {@link TagProfile} tag: each code stands for itself.
 */
public class Tag4112Value extends CodedEnum {

    private Tag4112Value(int code, String name) {
        super(code, name);
    }

    public static Tag4112Value fromCode(int code) {
        return new Tag4112Value(code, String.valueOf(code));
    }
}
