package unnamed;

/**
 * A block of the image data of a TIFF directory: where in the file it stands and how long it is.
 */
public class NullableTextItem extends FormattedValue {
    public final ImageDirectory directory;

    public NullableTextItem(ImageDirectory directory, int offset, int length) {
        super(offset, length);
        this.directory = directory;
    }

    @Override
    public String format(boolean verbose) {
        return verbose ? null : directory.getKindName();
    }
}
