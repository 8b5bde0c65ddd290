package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.util.Iterator;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.w3c.dom.Node;

/**
 * The metadata of a CIFF raw file, read from the records of its heaps: the sensor (size and the borders of
 * its visible area), the image, the decoder table and the raw data, the owner, the colour balance and the
 * size of the preview.
 */
public class CanonMakerNoteReader extends ImageMetadataBase {

    private static final int OWNER_NAME = 0x0810;
    private static final int SENSOR_INFO = 0x1031;
    private static final int COLOR_BALANCE = 0x10a9;
    private static final int IMAGE_INFO = 0x1810;
    private static final int DECODER_TABLE = 0x1835;
    private static final int RAW_DATA = 0x2005;

    @Nonnull
    private final IfdDirectory heap;

    /** The directory of the sidecar file, if there is one. */
    @CheckForNull
    private final BaseProfile sidecar;

    @Nonnull
    private final ExtendedImageInputStream stream;

    @CheckForNull
    private Dimension previewSize;

    public CanonMakerNoteReader(@Nonnull IfdDirectory heap, @CheckForNull BaseProfile sidecar,
            @Nonnull ExtendedImageInputStream stream, @CheckForNull StringXorHelper options) {
        super(heap, CanonMakerNoteReader.class.getName(), options);
        this.heap = heap;
        this.sidecar = sidecar;
        this.stream = stream;
    }

    @Nonnull
    private int[] values(int tag) {
        DirectoryEntry entry = heap.findEntry(tag);
        if (entry == null || entry.intValues == null) {
            throw new IllegalStateException(Integer.toHexString(tag));
        }
        return entry.intValues;
    }

    @CheckForNull
    public BaseProfile getSidecar() {
        return sidecar;
    }

    @CheckForNull
    public String getOwnerName() {
        DirectoryEntry entry = heap.findEntry(OWNER_NAME);
        return entry != null ? entry.stringValue : null;
    }

    // ---- sensor: its size and the borders of its visible area

    public int getImageWidth() {
        return values(SENSOR_INFO)[1];
    }

    public int getImageHeight() {
        return values(SENSOR_INFO)[2];
    }

    /** The left border of the visible area. */
    public int getContinuousDrive() {
        return values(SENSOR_INFO)[5];
    }

    /** The top border of the visible area. */
    public int getFlashMode() {
        return values(SENSOR_INFO)[6];
    }

    /** The right border of the visible area. */
    public int getAfPointSelected() {
        return values(SENSOR_INFO)[7];
    }

    /** The bottom border of the visible area. */
    public int getFocusDistance() {
        return values(SENSOR_INFO)[8];
    }

    // ---- image

    /** The width of the image. */
    public int getLensType() {
        return values(IMAGE_INFO)[0];
    }

    /** The height of the image. */
    public int getIsoSpeed() {
        return values(IMAGE_INFO)[1];
    }

    @Override
    @Nonnull
    public Dimension getDefaultSize() {
        return new Dimension(getImageWidth(), getImageHeight());
    }

    /** The decoder table, its second value and the offset of the raw data. */
    @Nonnull
    public int[] getRawValues() {
        int[] table = values(DECODER_TABLE);
        DirectoryEntry raw = heap.findEntry(RAW_DATA);
        int offset = raw != null ? raw.getOffset() + raw.getIndex() : 0;
        return new int[] { table[0], table.length > 1 ? table[1] : 0, offset };
    }

    /** The factors of red and blue against green, from the colour balance; null when the file has none. */
    @CheckForNull
    public double[] getColorCoefficients() {
        DirectoryEntry entry = heap.findEntry(COLOR_BALANCE);
        if (entry == null || entry.intValues == null || entry.intValues.length < 5) {
            return null;
        }
        int[] levels = entry.intValues;
        double green = (levels[2] + levels[3]) / 2.0;
        return new double[] { green / levels[1], green / levels[4] };
    }

    // ---- preview

    /** The height of the preview. */
    public int getWhiteBalance() throws IOException {
        return getPreviewSize().height;
    }

    /** The width of the preview. */
    public int getShutterSpeed() throws IOException {
        return getPreviewSize().width;
    }

    @Nonnull
    private synchronized Dimension getPreviewSize() throws IOException {
        if (previewSize == null) {
            DirectoryEntry entry = heap.findEntry(IfdDirectory.PREVIEW_KEY);
            if (entry == null) {
                entry = heap.findEntry(IfdDirectory.THUMBNAIL_KEY);
            }
            if (entry == null) {
                throw new IOException(Integer.toHexString(IfdDirectory.PREVIEW_KEY));
            }
            byte[] data = new byte[entry.getLength()];
            synchronized (stream) {
                stream.seek(entry.getOffset() + entry.getIndex());
                stream.readFully(data);
            }
            ImageInputStream iis = new MemoryCacheImageInputStream(new java.io.ByteArrayInputStream(data));
            Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
            if (!readers.hasNext()) {
                throw new IOException(Integer.toHexString(entry.getTag()));
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis);
                previewSize = new Dimension(reader.getWidth(0), reader.getHeight(0));
            } finally {
                reader.dispose();
            }
        }
        return previewSize;
    }

    // ---- tree

    @Override
    @Nonnull
    public BaseProfile getPrimaryDirectory() {
        return primaryDirectory;
    }

    @Override
    @Nonnull
    public Node buildTree(String nativeFormatName) {
        IIOMetadataNode root = new IIOMetadataNode(nativeFormatName);
        root.setUserObject(heap);
        return root;
    }
}
