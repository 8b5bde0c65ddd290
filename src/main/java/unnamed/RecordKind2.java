package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the exposure program of an image (tag 34850): each code stands for itself.
 */
public class RecordKind2 extends CodedEnum {

    private RecordKind2(int code, String name) {
        super(code, name);
    }

    public static RecordKind2 fromCode(int code) {
        return new RecordKind2(code, String.valueOf(code));
    }
}
