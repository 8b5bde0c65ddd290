package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the orientation of an image (tag 274): each code stands for itself.
 */
public class LayoutCode extends CodedEnum {

    private LayoutCode(int code, String name) {
        super(code, name);
    }

    public static LayoutCode fromCode(int code) {
        return new LayoutCode(code, String.valueOf(code));
    }
}
