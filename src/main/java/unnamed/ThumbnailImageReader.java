/*
 * Reads a raw camera image through a SidecarImageInputStream wrapper. prepareForRead parses the
 * primary IFD from the main stream and counts up to two embedded thumbnails, preview before
 * thumbnail. When the sidecar is in use, it then reads a chain of ExposureData directories from
 * it. Finally it combines both into a CanonMakerNoteReader, which the size and raster queries
 * consult. Thumbnails are read straight from stream offsets stored in the primary IFD, and the
 * main raster is decoded by a LosslessJpegDecoder set up from maker-note values.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class ThumbnailImageReader extends AbstractImageReader {
    /**
     * Second-level directory set by readDirectory. readHeader reads its entry count, so it must be
     * set before readHeader runs.
     */
    private ExposureData tiffDirectory;
    private static final LoggerWrapper logger;
    /**
     * prepareForRead adds one for a preview and one for a thumbnail found in the primary IFD.
     */
    private int thumbnailCount;
    private static final String className2 = ThumbnailImageReader.class.getName();
    /**
     * Stays null unless the sidecar was used, and is passed to createMetadata as the secondary
     * profile either way.
     */
    private ExposureData rootDirectory;
    private boolean hasThumbnail;
    private IfdDirectory headerBlock;
    private boolean hasPreview;

    static {
        logger = LoggerWrapper.getLogger(className2);
    }

    // Reads the sidecar directories, if present, and restores the stream afterwards.
    private void readMetadata() throws IOException {
        SidecarImageInputStream stream = (SidecarImageInputStream) this.input;
        // The offset saved on entry is what the finally block restores as the limit.
        long savedOffset = stream.getOffset();

        try {
            if (stream.useSidecar()) {
                stream.setLimit(12L);
                stream.seek(0L);
                long ifdOffset = ExifTiffImageReader.readIfdOffset(stream, null);
                this.rootDirectory = new ExposureData();
                this.rootDirectory.read(stream, ifdOffset);
                logger.debug(com.drew.metadata.pcx.Con.j(""), this.rootDirectory);
                this.readDirectory(this.rootDirectory, stream);
            }
        } finally {
            // Runs even when parsing throws, so later reads use the primary stream with the limit
            // set back to the saved offset.
            stream.usePrimary();
            stream.setLimit(savedOffset);
        }

    }

    /**
     * Optionally rewinds, reads the byte order, then reads the IFD offset as an unsigned 32-bit
     * value in 0..2^32-1. The offset is decoded in the stream's current byte order, so it must
     * come after readByteOrder.
     */
    private static long readIfdOffset(ImageInputStream stream, boolean rewind) throws IOException {
        logger.trace(com.drew.metadata.pcx.Con.j(""), stream, rewind);
        if (rewind) {
            stream.seek(0L);
        }

        logger.info(ProviderInfo.j(""), stream.getStreamPosition());
        ExifTiffImageReader.readByteOrder(stream);
        long offset = stream.readUnsignedInt();
        logger.debug(com.drew.metadata.pcx.Con.j(""), offset);
        return offset;
    }

    /**
     * Called from readDirectory after tiffDirectory is set. It reads as many entries as that
     * directory reports into a new IfdDirectory and files it under an empty section name.
     */
    public void readHeader(ExtendedImageInputStream stream) throws IOException {
        int entryCount = this.tiffDirectory.getEntryCount();
        this.thumbnailIfd = new IfdDirectory();
        ((IfdDirectory) this.thumbnailIfd).readEntries(stream, entryCount);
        this.tiffDirectory.putSection("", this.thumbnailIfd);
        logger.trace(ProviderInfo.j(""), this.thumbnailIfd);
    }

    /**
     * The height is getWhiteBalance from the maker note, whatever the thumbnail index. The index
     * is checked after ensureRead because thumbnailCount is filled by prepareForRead.
     */
    @Override
    public int getThumbnailHeight(int imageIndex, int thumbnailIndex) throws IOException {
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        this.checkThumbnailIndex(thumbnailIndex);
        return ((CanonMakerNoteReader) this.metadata).getWhiteBalance();
    }

    /**
     * Wraps the primary IFD and the sidecar profile, which may be null, together with the input
     * and reader options.
     */
    @Override
    public ImageMetadataBase createMetadata(BaseProfile primary, BaseProfile secondary) {
        return new CanonMakerNoteReader((IfdDirectory) primary, secondary, this.input, this.readerOptions);
    }

    @Override
    public int getNumThumbnails(int imageIndex) throws IOException {
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        return this.thumbnailCount;
    }

    /**
     * Needs the metadata from prepareForRead. The decoder takes its width and height from the
     * maker note, a fixed bit depth of 12, predictor 1, point transform 0, and its offset and
     * component from rawValues[2] and rawValues[0], so rawValues needs at least three entries. The
     * elapsed time is only traced.
     */
    @Override
    public WritableRaster readRaster() throws IOException {
        logger.trace(com.drew.metadata.pcx.Con.j(""), this.input);
        long startTime = System.currentTimeMillis();
        CanonMakerNoteReader makerNote = (CanonMakerNoteReader) this.metadata;
        LosslessJpegDecoder decoder = LosslessJpegDecoder.fromName(makerNote.getOwnerName());
        decoder.setWidth(makerNote.getImageWidth());
        decoder.setHeight(makerNote.getImageHeight());
        decoder.setBitDepth(12);
        decoder.setChannelMap(new byte[]{0, 1, 1, 2});
        int[] rawValues = makerNote.getRawValues();
        decoder.setOffset(rawValues[2]);
        decoder.setComponent(rawValues[0]);
        decoder.setPredictor(1);
        decoder.setPointTransform(0);
        logger.trace(ProviderInfo.j(""), decoder);
        WritableRaster raster = decoder.readRaster(this.input, this);
        logger.trace(com.drew.metadata.pcx.Con.j(""), System.currentTimeMillis() - startTime);
        return raster;
    }

    /**
     * Only the upper bound is checked, so a negative index passes.
     */
    public void checkThumbnailIndex(int thumbnailIndex) {
        if (thumbnailIndex >= this.thumbnailCount) {
            throw new IndexOutOfBoundsException(ProviderInfo.j("") + thumbnailIndex);
        }
    }

    /**
     * The primary IFD must be read first, because the thumbnail flags come from it.
     */
    @Override
    public void prepareForRead() throws IOException {
        this.primaryIfd = this.readIfd();
        logger.trace(com.drew.metadata.pcx.Con.j(""), this.primaryIfd);
        IfdDirectory ifd = (IfdDirectory) this.primaryIfd;
        this.hasPreview = ifd.containsPreview();
        this.hasThumbnail = ifd.containsThumbnail();
        // The preview and the thumbnail each add one to the count.
        if (this.hasPreview) {
            ++this.thumbnailCount;
        }

        if (this.hasThumbnail) {
            ++this.thumbnailCount;
        }

        // The metadata is built only after readMetadata, because it takes rootDirectory as its
        // secondary profile.
        this.readMetadata();
        this.metadata = this.createMetadata(this.primaryIfd, this.rootDirectory);
        logger.trace(ProviderInfo.j(""), this.metadata);
    }

    @Override
    public BufferedImage readThumbnailAt(int imageIndex, int thumbnailIndex) throws IOException {
        logger.trace(ProviderInfo.j(""), imageIndex, thumbnailIndex, this.input);
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        this.checkThumbnailIndex(thumbnailIndex);
        IfdDirectory ifd = (IfdDirectory) this.primaryIfd;
        int offset = 0;
        int length = 0;
        // With a preview, index 0 is the preview and index 1 the thumbnail. Without one, index 0
        // is the thumbnail.
        if (this.hasPreview && thumbnailIndex == 0) {
            DirectoryEntry entry = (DirectoryEntry) ifd.findEntry(IfdDirectory.PREVIEW_KEY);
            // The image starts at the entry's offset plus its index value and spans getLength
            // bytes.
            offset = entry.getOffset() + entry.getIndex();
            length = entry.getLength();
            logger.trace(com.drew.metadata.pcx.Con.j(""));
        } else {
            DirectoryEntry entry = (DirectoryEntry) ifd.findEntry(IfdDirectory.THUMBNAIL_KEY);
            offset = entry.getOffset() + entry.getIndex();
            length = entry.getLength();
            logger.trace(ProviderInfo.j(""));
        }

        return readImageFromStream(this.input, offset, length);
    }

    /**
     * Acts only when the root directory reports a next directory. The sub-directory read at the
     * end is only traced and not kept in any field.
     */
    public void readDirectory(BaseProfile directory, ExtendedImageInputStream stream) throws IOException {
        ExposureData exposureData = (ExposureData) directory;
        if (exposureData.isPresent()) {
            this.tiffDirectory = new ExposureData();
            this.tiffDirectory.read(stream, exposureData.getNextOffset());
            this.rootDirectory.putSection("", this.tiffDirectory);
            logger.trace(ProviderInfo.j(""), this.tiffDirectory);
            if (this.tiffDirectory.hasExtraDirectories()) {
                this.readHeader(stream);
            }

            if (this.tiffDirectory.hasSubDirectory()) {
                ExposureData subDirectory = new ExposureData();
                subDirectory.read(stream, this.tiffDirectory.getSubOffset());
                logger.trace(com.drew.metadata.pcx.Con.j(""), subDirectory);
            }
        }

    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        return ((CanonMakerNoteReader) this.metadata).getWidth();
    }

    /**
     * The width is getShutterSpeed from the maker note, the same value for every valid thumbnail
     * index.
     */
    @Override
    public int getThumbnailWidth(int imageIndex, int thumbnailIndex) throws IOException {
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        this.checkThumbnailIndex(thumbnailIndex);
        return ((CanonMakerNoteReader) this.metadata).getShutterSpeed();
    }

    /**
     * Rewinds to the start, reads the first IFD offset, and parses the primary IFD there, storing
     * it in the field and returning it.
     */
    @Override
    public BaseProfile readIfd() throws IOException {
        logger.trace(com.drew.metadata.pcx.Con.j(""), this.input);
        long offset = readIfdOffset(this.input, true);
        this.primaryIfd = new IfdDirectory();
        this.primaryIfd.read(this.input, offset);
        return this.primaryIfd;
    }

    public ThumbnailImageReader(ImageReaderSpi provider) {
        super(provider);
    }

    /**
     * An IOException from wrapping is rethrown unchecked, since this method declares none.
     */
    @Override
    public Object toImageInput(Object input) {
        try {
            return new SidecarImageInputStream((ImageInputStream) input);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        return ((CanonMakerNoteReader) this.metadata).getHeight();
    }

    /**
     * The superclass state is cleared first, then both sidecar directories are dropped so the next
     * read rebuilds them.
     */
    @Override
    public void clearState() {
        super.clearState();
        this.tiffDirectory = null;
        this.rootDirectory = null;
    }
}
