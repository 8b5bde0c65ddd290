package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

/**
 * The metadata of a TIFF structured raw file: its first directory with the directories below it, the
 * directory that holds the raster and the thumbnails. Each format tells by {@link #matchesPrimary} which
 * directory holds the raster and by {@link #matchesSecondary} which holds a thumbnail.
 */
public class ExposureSample extends ImageMetadataBase {

    private static final long serialVersionUID = 3949582374829374123L;

    /** The stream the directories were read from. */
    @Nonnull
    public final ExtendedImageInputStream stream;

    /** The file type detector that read the header of the file. */
    @CheckForNull
    public final StringXorHelper detector;

    /** The thumbnails of the file, as the format finds them. */
    @Nonnull
    public final List<ImageLoader> sources = new ArrayList<ImageLoader>();

    /** The directories that hold a thumbnail. */
    @Nonnull
    private final List<ExposureData> thumbnailIfds = new ArrayList<ExposureData>();

    /** The directory that holds the raster. */
    @CheckForNull
    private ExposureData rasterIfd;

    public ExposureSample(@Nonnull BaseProfile primaryIfd, @Nonnull ExtendedImageInputStream stream,
            @CheckForNull StringXorHelper detector) {
        super(primaryIfd, ExposureSample.class.getName(), detector);
        this.stream = stream;
        this.detector = detector;
        scan(primaryIfd);
    }

    /** Looks through the directory and those below it for the raster and the thumbnails. */
    private void scan(@Nonnull BaseProfile directory) {
        if (directory instanceof ExposureData) {
            ExposureData data = (ExposureData) directory;
            if (rasterIfd == null && matchesPrimary(data)) {
                rasterIfd = data;
            }
            if (matchesSecondary(data)) {
                thumbnailIfds.add(data);
            }
        }
        for (Object section : directory.getSections().values()) {
            if (section instanceof BaseProfile) {
                scan((BaseProfile) section);
            }
        }
    }

    /** Whether the directory holds the raster: by default, a full resolution image with strips or tiles. */
    public boolean matchesPrimary(@Nonnull ExposureData data) {
        return data.supportsPreviewImage();
    }

    /** Whether the directory holds a thumbnail: by default, a reduced resolution image. */
    public boolean matchesSecondary(@Nonnull ExposureData data) {
        return data.acceptedLikeInThumbnail() || data.hasValidPreviewImage();
    }

    // ---- directories

    @Override
    @Nonnull
    public BaseProfile getPrimaryDirectory() {
        return primaryDirectory;
    }

    /** The first directory of the file (IFD0). */
    @Nonnull
    public ExposureData getPrimaryIfd() {
        return (ExposureData) primaryDirectory;
    }

    /** The Exif directory, hung below the first one. */
    @CheckForNull
    public ExposureData getExifIfd() {
        Object exif = primaryDirectory.getSection("");
        return exif instanceof ExposureData ? (ExposureData) exif : null;
    }

    /** The directory read from the offset that the Exif directory gives, such as that of the thumbnail. */
    @CheckForNull
    public Object getSource() {
        ExposureData exif = getExifIfd();
        return exif != null ? exif.getSection("") : null;
    }

    /** The directory that holds the raster, or the first directory when none is marked so. */
    @Nonnull
    public ExposureData getPrimary() {
        return rasterIfd != null ? rasterIfd : getPrimaryIfd();
    }

    @Nonnull
    public ExposureData getPrimaryData() {
        return getPrimary();
    }

    @Nonnull
    public ExposureData getExposureData() {
        return getPrimary();
    }

    @Nonnull
    public ExposureData getSampleFormat() {
        return getPrimary();
    }

    /** The first directory, which holds the tags that are the same for all images (colour matrices). */
    @Nonnull
    public ExposureData getSecondary() {
        return getPrimaryIfd();
    }

    @Nonnull
    public ExposureData getExposure() {
        return getPrimaryIfd();
    }

    /** The Exif directory, or the first one when there is none. */
    @Nonnull
    public ExposureData getSecondaryData() {
        ExposureData exif = getExifIfd();
        return exif != null ? exif : getPrimaryIfd();
    }

    // ---- thumbnails

    /**
     * The thumbnails that the format found; when it found none, the JPEG thumbnails of the directories that
     * hold one, whose offsets count from the start that the detector found.
     */
    @Nonnull
    public synchronized ImageLoader[] getThumbnails() {
        if (sources.isEmpty()) {
            int zero = detector != null ? detector.getZero() : 0;
            for (ExposureData data : thumbnailIfds) {
                if (data.hasThumbnailOffset() && data.hasThumbnailLength()) {
                    sources.add(new ImageLoader(stream, data.getThumbnailOffset() + zero, data.getThumbnailLength()));
                }
            }
        }
        return sources.toArray(new ImageLoader[sources.size()]);
    }

    public int getThumbnailWidth(int index) throws IOException {
        return getThumbnails()[index].readImage().getWidth();
    }

    public int getThumbnailHeight(int index) throws IOException {
        return getThumbnails()[index].readImage().getHeight();
    }

    // ---- size and tree

    @Override
    @Nonnull
    public Dimension getDefaultSize() {
        ExposureData raster = getPrimary();
        return new Dimension(raster.getWidth(), raster.getHeight());
    }

    @Override
    @Nonnull
    public Node buildTree(String nativeFormatName) {
        IIOMetadataNode root = new IIOMetadataNode(nativeFormatName);
        addNodes(root, primaryDirectory);
        return root;
    }

    private static void addNodes(@Nonnull IIOMetadataNode parent, @Nonnull BaseProfile directory) {
        IIOMetadataNode node = new IIOMetadataNode(directory.getClass().getSimpleName());
        node.setUserObject(directory);
        parent.appendChild(node);
        for (Map.Entry<String, Object> section : directory.getSections().entrySet()) {
            if (section.getValue() instanceof BaseProfile) {
                addNodes(node, (BaseProfile) section.getValue());
            }
        }
    }
}
