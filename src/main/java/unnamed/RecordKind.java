package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the gain control of an image (tag 41991): each code stands for itself.
 */
public class RecordKind extends CodedEnum {

    private RecordKind(int code, String name) {
        super(code, name);
    }

    public static RecordKind fromCode(int code) {
        return new RecordKind(code, String.valueOf(code));
    }
}
