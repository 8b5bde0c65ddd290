/*
 * Reads a run of tagged sections from an image stream and keeps each known section's parsed result
 * in a field. parse reads an end position, then loops over tags until the stream reaches it. Each
 * tag has a big-endian id and a size in the caller's byte order, and is dispatched by id to a
 * section reader. Afterwards the stream seeks past the whole tag, so a reader that reads too
 * little or too much does not shift the next tag. The caller's byte order is restored after the
 * loop.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Parses the tagged sections stored in an image header
 */
public class ImageHeaderParser {

    private static final String CLASS_NAME = ImageHeaderParser.class.getName();

    private int offset; // stream position of the 0x545457 section
    private int endPosition; // position of the end of the tag
    /**
     * Each section field stays null until its tag is seen and is not cleared by a later parse call
     * that lacks that tag.
     */
    @CheckForNull private WaveletBands descriptor; // 0x574247 section
    @CheckForNull private ImageHeader3 tagTable; // 0x505244 section
    @CheckForNull private Header4 colorTable; // 0x524946 section

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public int getOffset() {
        return offset;
    }

    @CheckForNull
    public WaveletBands getDescriptor() {
        return descriptor;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void parse(@Nonnull ExtendedImageInputStream ei, int tagOffset, @Nonnull ByteOrder byteOrder)
            throws IOException {

        // The length field is relative to tagOffset, e.g. a value of 100 with tagOffset 16 gives
        // an end position of 116.
        endPosition = ei.readInt() + tagOffset;

        ByteOrder origByteOrder = ei.getByteOrder();
        ei.setByteOrder(byteOrder);

        LOG.info(String.format(Ereg.decode(""), (int) ei.getStreamPosition(), (int) ei.getStreamPosition()));
        while ((ei.getStreamPosition() < endPosition)) {

            final long nextTagStart = ei.getStreamPosition();

            // tag id is always read big-endian
            ByteOrder tt = ei.getByteOrder();
            ei.setByteOrder(ByteOrder.BIG_ENDIAN);
            int tagValue = ei.readInt();
            ei.setByteOrder(tt);

            // size does not include tag ID nor size
            int tagSize = ei.readInt();
            LOG.info(LiteralsB.decode(""), Integer.toHexString(tagValue), tagSize);
            switch (tagValue) {
                case 0x505244:
                    tagTable = new ImageHeader3();
                    ImageHeader3.read(tagTable, ei);
                    break;
                case 0x524946:
                    colorTable = new Header4();
                    Header4.write(colorTable, ei);
                    break;
                case 0x545457:
                    // Records the position just past this tag's id and size, where its payload
                    // begins.
                    offset = (int) ei.getStreamPosition();
                    break;
                case 0x574247:
                    descriptor = new WaveletBands();
                    WaveletBands.read(descriptor, ei);
                    break;
                default:
                    LOG.log(String.format(Ereg.decode(""), tagValue), new Object[0]);
                    break;
            }
            // The 8 covers the id and size fields, which the size excludes, e.g. a tag starting at
            // 40 with size 12 leads to the next tag at 60.
            ei.seek(nextTagStart + tagSize + 8);
        }
        ei.setByteOrder(origByteOrder);
    }

    @CheckForNull
    public ImageHeader3 getTagTable() {
        return tagTable;
    }

    @CheckForNull
    public Header4 getColorTable() {
        return colorTable;
    }
}
