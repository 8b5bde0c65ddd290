package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the sensing method of a TIFF/EP image (tag 37399): each code stands for itself.
 */
public class EmitterKind extends CodedEnum {

    private EmitterKind(int code, String name) {
        super(code, name);
    }

    public static EmitterKind fromCode(int code) {
        return new EmitterKind(code, String.valueOf(code));
    }
}
