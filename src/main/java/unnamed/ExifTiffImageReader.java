/*
 * Reads TIFF-structured images: prepareForRead reads the header and primary directory through
 * readIfd and readIfdOffset, attaches any Exif, interoperability, GPS and thumbnail directories,
 * then builds the metadata object reflectively from readerClass. The size and thumbnail getters
 * and readFullImage each check the image index and call ensureRead first, and the getters then
 * read the shared metadata as an ExposureSample. The primary raster is decoded by a RasterDecoder
 * configured from the directories in applyMetadata. The input stream, reader options, primaryIfd,
 * thumbnailIfd and metadata are base-reader fields shared by all these steps.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base reader for TIFF-structured images with Exif, GPS and thumbnail directories.
 */
public abstract class ExifTiffImageReader extends AbstractImageReader {

    /**
     * Each mark repeats one byte, so it reads the same as a short in either byte order, which lets
     * readByteOrder compare it before the order is known.
     */
    private static final short LITTLE_ENDIAN_MARK = 0x4949;
    private static final short BIG_ENDIAN_MARK = 0x4d4d;
    private static final short TIFF_MAGIC = 42;
    /**
     * Must have a public constructor taking a BaseProfile, an ExtendedImageInputStream and a
     * StringXorHelper, because createMetadata calls exactly that one.
     */
    private Class readerClass;
    /**
     * Instantiated through its no-argument constructor in readThumbnail2, and the instance must be
     * a BaseProfile.
     */
    public Class imageClass;

    private static final String CLASS_NAME = ExifTiffImageReader.class.getName();
    private static final LoggerWrapper LOG2 = LoggerWrapper.getLogger(CLASS_NAME);

    @Override
    public int getThumbnailHeight(final int imageIndex, final int thumbnailIndex) throws IOException {
        checkImageIndex(imageIndex);

        // The thumbnail index is checked only after ensureRead, because the count it is checked
        // against comes from the metadata.
        ensureRead(imageIndex);
        checkThumbnailIndex(thumbnailIndex);

        return ((ExposureSample) metadata).getThumbnailHeight(thumbnailIndex);
    }

    public static void readByteOrder(ImageInputStream input) throws IOException {
        short byteOrder = input.readShort();

        if (byteOrder == LITTLE_ENDIAN_MARK) {
            input.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        } else if (byteOrder == BIG_ENDIAN_MARK) {
            input.setByteOrder(ByteOrder.BIG_ENDIAN);
        } else {
            // Any other mark ends the read, with the mark in hex in the message.
            throw new IOException(PackBitsCodec.xorDecode("") + Integer.toHexString(byteOrder));
        }

        LOG2.trace(BufferedImageFactory.j(""), input.getByteOrder());
    }

    public void checkThumbnailIndex(int imageIndex) throws IOException {
        // Indexes at or above the thumbnail count of image 0 are rejected: with two thumbnails,
        // index 2 throws.
        if (imageIndex >= getNumThumbnails(0)) {
            throw new IndexOutOfBoundsException(PackBitsCodec.xorDecode("") + imageIndex);
        }
    }

    @Override
    public void prepareForRead() throws IOException {
        // Read IFD data and metadata
        primaryIfd = readIfd();
        LOG2.debug(BufferedImageFactory.j(""), primaryIfd);
        // primaryIfd must be assigned first, because readThumbnail2 reaches the Exif section
        // through that field.
        readExtraDirectories(primaryIfd);

        // Metadata is built last so it sees every section attached above; createMetadata does not
        // use its second argument.
        metadata = createMetadata(primaryIfd, null);
    }

    @Override
    public BufferedImage readFullImage(int imageIndex) throws IOException {
        LOG2.debug(PackBitsCodec.xorDecode(""), imageIndex, input);

        checkImageIndex(imageIndex);

        ensureRead(imageIndex);

        BufferedImage image = readRasterImage();
        LOG2.debug(BufferedImageFactory.j(""), image);
        return image;
    }

    @Override
    public int getWidth(@Nonnegative final int imageIndex) throws IOException {
        checkImageIndex(imageIndex);

        ensureRead(imageIndex);

        return ((ExposureSample) metadata).getWidth();
    }

    @Override
    public BaseProfile readIfd() throws IOException {
        LOG2.debug(PackBitsCodec.xorDecode(""), input);

        // Options are read first so readIfdOffset can apply their zero shift, and the stream is
        // then rewound so the header is read from position 0 wherever readFrom left it.
        readerOptions.readFrom(input);

        input.seek(0);

        long ifdOffset = readIfdOffset(input, readerOptions);

        // special case for an IFD offset of 0x14
        if (ifdOffset == 0x14) {
            // An offset of 0x14 (20) becomes 8, and the stream limit is set to 12.
            ifdOffset -= 12;
            input.setLimit(12);
        }

        // Subclasses choose the directory type through this hook.
        ExposureData dir = createDirectory();
        dir.read(input, ifdOffset);

        return dir;
    }

    /**
     * Creates the directory object for the primary IFD. Subclasses may override
     * this method to create a custom directory.
     *
     * @return a new {@link ExposureData} instance
     */
    public ExposureData createDirectory() {
        return new ExposureData();
    }

    @Override
    public final int getNumThumbnails(@Nonnegative final int imageIndex) throws IOException {
        checkImageIndex(imageIndex);

        ensureRead(imageIndex);
        return ((ExposureSample) metadata).getThumbnails().length;
    }

    public void readExtraDirectories(BaseProfile primaryIfd) throws IOException {
        // Exif SubIFD
        if (((ExposureData) primaryIfd).hasExifIfd()) {
            ExposureData exifIfd = new ExposureData();
            exifIfd.read(input, ((ExposureData) primaryIfd).getExifOffset());
            primaryIfd.putSection("", exifIfd);
            LOG2.debug(PackBitsCodec.xorDecode(""), exifIfd);

            if (exifIfd.hasThumbnail()) {
                readThumbnail2();
            }

            // Exif Interoperability SubIFD
            if (exifIfd.hasInterop()) {
                ExposureData interopIfd = new ExposureData();
                interopIfd.read(input, exifIfd.getInteropOffset());
                exifIfd.putSection("", interopIfd);
                LOG2.debug(BufferedImageFactory.j(""), interopIfd);
            }
        }

        // GPS SubIFD
        if (((ExposureData) primaryIfd).hasGpsIfd()) {
            ExposureData gpsIfd = new ExposureData();
            gpsIfd.read(input, ((ExposureData) primaryIfd).getGpsOffset());
            primaryIfd.putSection("GPS", gpsIfd);
            LOG2.debug(PackBitsCodec.xorDecode(""), gpsIfd);
        }
    }

    /**
     * Reads the raster of the first directory: its samples packed in rows, red, green, green, blue unless the Exif
     * directory gives the pattern.
     */
    protected WritableRaster readPrimaryRaster() throws IOException {
        LOG2.debug(DescriptionStrings.decodeString(""), input);
        final long start = System.currentTimeMillis();

        final ExposureData raster = ((ExposureSample) metadata).getPrimary();
        final RasterDecoder decoder = new RasterDecoder();
        // This default pattern is set before applyMetadata so that an Exif channel map can replace
        // it.
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        applyMetadata(raster.getWidth(), raster.getHeight(), raster.getBitsPerSample()[0], decoder);
        // Set after applyMetadata, so the primary directory's pass overrides any Exif pass.
        decoder.setPass(raster.getPass());
        // the length of the raster, which gives the length of a row of packed samples
        decoder.setRowIndex(raster.getStripByteCount());
        // Decoding starts from the data offset, not from wherever directory parsing left the
        // stream.
        input.seek(raster.getDataOffset());

        final WritableRaster result = decoder.readRaster(input, this);
        // Logs the decode time in milliseconds.
        LOG2.info(DescriptionStrings.decodeString(""), System.currentTimeMillis() - start);
        return result;
    }

    /**
     * Applies the metadata to the raster decoder.
     *
     * @param width   the image width
     * @param height  the image height
     * @param bitDepth the bits per sample
     * @param dec     the raster decoder
     */
    public void applyMetadata(int width, int height, int bitDepth, RasterDecoder dec) {
        ExposureData exifDir = ((ExposureSample) metadata).getExifIfd();
        ExposureData primaryDir = ((ExposureSample) metadata).getPrimaryIfd();

        // Width is set here but replaced by the Exif width at the end when one is present.
        dec.setWidth(width);
        dec.setHeight(height);
        dec.setBitDepth(bitDepth);
        // Without a byte-order entry the decoder keeps its own default.
        if (primaryDir.hasByteOrder()) {
            dec.setByteOrder(primaryDir.getByteOrder());
        }
        // With no Exif directory only size, bit depth and byte order are applied.
        if (exifDir != null && exifDir.hasChannelMap()) {
            dec.setChannelMap(exifDir.getChannelMap());
        }
        if (exifDir != null && exifDir.hasColorMap()) {
            dec.setColorMap(exifDir.getColorMap());
        }
        if (exifDir != null && exifDir.hasPass()) {
            dec.setPass(exifDir.getPass());
        }

        if (exifDir != null && exifDir.hasTiles()) {
            int imageWidth = exifDir.getImageWidth();
            int imageHeight = exifDir.getImageHeight();
            int tileWidth = exifDir.getTileWidth();
            int tileHeight = exifDir.getTileHeight();
            dec.setRowStep(tileWidth);
            dec.setSampleSize(tileHeight);

            // Tile counts round up: width 1000 with 256-pixel tiles gives (1000 + 255) / 256 = 4
            // columns, and height 600 gives 3 rows; a tile size of zero would divide by zero.
            dec.setChannelCount((imageWidth + tileWidth - 1) / tileWidth);
            dec.setSubsample((imageHeight + tileHeight - 1) / tileHeight);
            dec.setTileOffsets(exifDir.getTileOffsets());
        }

        if (exifDir != null && exifDir.hasWidth()) {
            dec.setWidth(exifDir.getWidth());
        }
    }

    /**
     * Reads the image IFD offset.
     *
     * @param input   the data to read
     * @param options the reader options, may be null
     * @return the IFD offset
     * @throws IOException if an I/O error occurs during reading
     */
    public static long readIfdOffset(final ImageInputStream input, final StringXorHelper options) throws IOException {

        LOG2.debug(PackBitsCodec.xorDecode(""), input, options);

        // With null options no bytes are skipped.
        int zeroShift = 0;
        if (options != null) {
            zeroShift = options.getZero2();
        }

        // NOTE: TIFF specifies that first 2 bytes are always "II" (little-endian) or "MM" (big-endian)
        // Read header, byte order (II or MM) + 42 (42 == TIFF magic number)
        input.skipBytes(zeroShift);
        LOG2.info(BufferedImageFactory.j(""), input.getStreamPosition());
        readByteOrder(input);

        short magic = input.readShort();
        // A magic value below 42 throws; 42 and anything above pass.
        if (magic < TIFF_MAGIC) {
            throw new IOException(PackBitsCodec.xorDecode("") + magic);
        }

        // The offset is read as an unsigned 32-bit value and shifted by the skipped bytes so it is
        // absolute in the stream: shift 4 and stored offset 8 give 12.
        long ifdOffset = input.readUnsignedInt() + zeroShift;
        LOG2.trace(BufferedImageFactory.j(""), ifdOffset);
        return ifdOffset;
    }

    public ExifTiffImageReader(final ImageReaderSpi spi, Class imageClass, Class readerClass) {
        super(spi);

        this.imageClass = imageClass;
        this.readerClass = readerClass;
    }

    @Override
    public int getThumbnailWidth(final int imageIndex, final int thumbnailIndex) throws IOException {
        checkImageIndex(imageIndex);

        ensureRead(imageIndex);
        checkThumbnailIndex(thumbnailIndex);

        return ((ExposureSample) metadata).getThumbnailWidth(thumbnailIndex);
    }

    @Override
    public ImageMetadataBase createMetadata(BaseProfile ifd, BaseProfile exif) {
        try {
            // Any failure, from a missing constructor to an exception inside it, is rethrown
            // wrapped in an unchecked RuntimeException.
            Constructor constructor = readerClass.getConstructor(BaseProfile.class, ExtendedImageInputStream.class, StringXorHelper.class);
            return (ImageMetadataBase) constructor.newInstance(ifd, input, readerOptions);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void readThumbnail2() throws IOException {
        LOG2.debug(BufferedImageFactory.j(""));
        try {
            // newInstance needs an accessible no-argument constructor, and any failure becomes a
            // RuntimeException.
            thumbnailIfd = (BaseProfile) imageClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        LOG2.trace(PackBitsCodec.xorDecode(""), imageClass);

        ExposureData thumbnailDirectory = (ExposureData) primaryIfd.getSection("");
        // The thumbnail directory is read at the maker-note offset of that section and then
        // attached back under it.
        int offset = thumbnailDirectory.getMakerNoteOffset();
        thumbnailIfd.read(input, offset);

        thumbnailDirectory.putSection("", thumbnailIfd);

        LOG2.debug(BufferedImageFactory.j(""), thumbnailIfd);
    }

    @Override
    public final int getHeight(@Nonnegative final int imageIndex) throws IOException {
        checkImageIndex(imageIndex);

        ensureRead(imageIndex);
        return ((ExposureSample) metadata).getHeight();
    }

    @Override
    public BufferedImage readThumbnailAt(final int imageIndex, final int thumbnailIndex) throws IOException {
        checkImageIndex(imageIndex);

        ensureRead(imageIndex);
        checkThumbnailIndex(thumbnailIndex);

        ImageLoader[] thumbnails = ((ExposureSample) metadata).getThumbnails();
        return thumbnails[thumbnailIndex].readImage(input);
    }
}
