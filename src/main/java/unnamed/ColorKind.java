package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the subfile kind of an image (tag 254): each code stands for itself.
 */
public class ColorKind extends CodedEnum {

    private ColorKind(int code, String name) {
        super(code, name);
    }

    public static ColorKind fromCode(int code) {
        return new ColorKind(code, String.valueOf(code));
    }
}
