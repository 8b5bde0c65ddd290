package unnamed;

/**
 * Open enum of the codes of a {@link MetadataTagDirectory} tag: each code stands for itself.
 */
public class Tag20Value extends CodedEnum {

    private Tag20Value(int code, String name) {
        super(code, name);
    }

    public static Tag20Value fromCode(int code) {
        return new Tag20Value(code, String.valueOf(code));
    }
}
