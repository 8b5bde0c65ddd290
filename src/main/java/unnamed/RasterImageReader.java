/*
 * Reads raw images by locating pixel data through parsed TIFF metadata and handing the stream to a
 * decoder chosen by the primary directory's model name. prepareForRead sets useAltOffset when the
 * input starts at a non-zero offset. In that case, the data position, bit depth and size come from
 * the extended directory and the first thumbnail instead of the raster directory. readFullImage
 * chooses strip reading or readRasterImage from the raster directory's pass value.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader extends ExifTiffImageReader
{
    public RasterImageReader(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object input)
    {
        super(originatingProvider, TiffMetadata.class, RawMetadata.class);
        this.readerOptions = new SignatureDetector();
    }

    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        LOGGER.fine(IndexPairRange.decode(""), this.input);
        ExposureData ifd = (ExposureData)this.primaryIfd;
        ExposureData rasterChunk = ((RawMetadata)this.metadata).getRasterDirectory();
        ExposureData extendedChunk = ((RawMetadata)this.metadata).getExtendedDirectory();
        ImageLoader thumbnailIfd = ((RawMetadata)this.metadata).getThumbnails()[0];
        TiffMetadata thumb = (TiffMetadata)this.thumbnailIfd;
        long t0 = System.currentTimeMillis();
        // In alternate mode the pixel data is taken to follow the first thumbnail, e.g. offset
        // 4096 plus length 20000 gives 24096.
        int rasterOffset = !this.useAltOffset ? (int) rasterChunk.getDataOffset() : thumbnailIfd.getOffset() + thumbnailIfd.getLength();
        this.input.seek(rasterOffset);
        int bpp = !this.useAltOffset ? rasterChunk.getBitsPerSample()[0] : extendedChunk.getCompressedBitsPerPixel().intValue();
        String type = ifd.getModelName();
        RasterReaderBase decoder = RasterReaderBase.forType(type, this.useAltOffset);
        // Despite their names, bitsPerSample holds the width and format holds the height.
        int bitsPerSample = !this.useAltOffset ? rasterChunk.getWidth() : extendedChunk.getPixelWidth();
        int format = !this.useAltOffset ? rasterChunk.getHeight() : extendedChunk.getPixelHeight();
        this.applyMetadata(bitsPerSample, format, bpp, decoder);
        // Decode mode, maximum value and table are set only when the thumbnail directory has a
        // reader.
        if (thumb.hasReader()) {
            IfdReader tiff = thumb.getReader();
            int tiff_id = tiff.getFormatCode();
            // 17920 is 0x4600, so any format code whose high byte is 0x46, e.g. 0x4612, selects
            // MATCHED; all others select DEFAULT.
            decoder.setDecodeMode((tiff_id & 0xFF00) == 17920 ? DecodeMode.MATCHED : DecodeMode.DEFAULT);
            decoder.setMaxValue(tiff.getMaxValue(bpp));
            decoder.setTable(thumb.getReader().getTable());
        }
        LOGGER.finer(DescriptionStrings.decode(""), decoder);
        WritableRaster result = decoder.decode(this.input, this);
        LOGGER.finest(IndexPairRange.decode(""), System.currentTimeMillis() - t0);
        return result;
    }

    public BufferedImage readFullImage(@Nonnull int imageIndex) throws IOException
    {
        LOGGER.fine(IndexPairRange.decode(""), Integer.valueOf(imageIndex), this.input);
        this.checkImageIndex(imageIndex);
        this.ensureRead(imageIndex);
        ExposureData editedRasterChunk = ((RawMetadata)this.metadata).getRasterDirectory();
        int rasterType = -1;
        if ((editedRasterChunk != null) && (editedRasterChunk.hasPass()))
            rasterType = editedRasterChunk.getPass();
        BufferedImage bi;
        // A missing directory or pass leaves rasterType at -1 and falls through to
        // readRasterImage.
        if (rasterType == ExposureData.STRIP_RASTER) {
            int stripCount = (int) editedRasterChunk.getDataOffset();
            int rowsPerStrip = editedRasterChunk.getStripByteCount();
            bi = this.readImageFromStream(this.input, stripCount + this.readerOptions.getZero2(), rowsPerStrip);
        }
        else {
            bi = this.readRasterImage();
        }
        LOGGER.fine(DescriptionStrings.decode("") + bi);
        return bi;
    }

    public void prepareForRead() throws IOException
    {
        this.input.setLimit((long) this.readerOptions.getZero2());
        // useAltOffset is decided before the superclass prepares the read and is used by later
        // readRaster calls.
        this.useAltOffset = (this.input.getOffset() != 0L);
        super.prepareForRead();
    }

    private static final String CLASS_NAME3 = RasterImageReader.class.getName();
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME3);
    private boolean useAltOffset = false;
}
