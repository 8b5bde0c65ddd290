package unnamed;

/**
 * Open enum of the codes of a {@link TiffTags} tag, the resolution unit of an image (tag 296): each code stands for itself.
 */
public class LegacyPlaceholder extends CodedEnum {

    private LegacyPlaceholder(int code, String name) {
        super(code, name);
    }

    public static LegacyPlaceholder fromCode(int code) {
        return new LegacyPlaceholder(code, String.valueOf(code));
    }
}
