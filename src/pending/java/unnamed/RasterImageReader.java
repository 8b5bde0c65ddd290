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
        super(originatingProvider, TiffMetadata.class, StreamMetadata.class);
        this.readerOptions = new SignatureDetector();
    }

    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        LOGGER.fine(IndexPairRange.decode(""), this.input);
        ExposureSample ifd = (ExposureSample)this.primaryIfd;
        ExposureSample rasterChunk = ((ExposureMetadata)this.metadata).getRasterDirectory();
        ExposureSample extendedChunk = ((ExposureMetadata)this.metadata).getExtendedDirectory();
        ExposureSample thumbnailIfd = ((ExposureMetadata)this.metadata).getThumbnails()[0].directory;
        TiffMetadata thumb = (TiffMetadata)this.tiffMetadata;
        long t0 = System.currentTimeMillis();
        int rasterOffset = !this.useAltOffset ? rasterChunk.getRasterOffset() : thumbnailIfd.getStripCount() + thumbnailIfd.getRowsPerStrip();
        this.input.seek(rasterOffset);
        int bpp = !this.useAltOffset ? rasterChunk.getSampleDepths()[0] : extendedChunk.getAltSampleDepth().intValue();
        String type = ifd.getTypeName();
        RasterReaderBase decoder = RasterReaderBase.forType(type, this.useAltOffset);
        int bitsPerSample = !this.useAltOffset ? rasterChunk.getBitsPerSample() : extendedChunk.getAltBitsPerSample();
        int format = !this.useAltOffset ? rasterChunk.getFormat() : extendedChunk.getAltFormat();
        this.setupDecoder(bitsPerSample, format, bpp, decoder);
        if (thumb.hasRawInfo()) {
            RawFormatInfo tiff = thumb.getRawInfo();
            int tiff_id = tiff.getFormatCode();
            decoder.setDecodeMode((tiff_id & 0xFF00) == 17920 ? DecodeMode.MATCHED : DecodeMode.DEFAULT);
            decoder.setMaxValue(tiff.getMaxValue(bpp));
            decoder.setTable(thumb.getRawInfo().getTable());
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
        ExposureSample editedRasterChunk = ((ExposureMetadata)this.metadata).getRasterDirectory();
        ExposureData rasterType = null;
        if ((editedRasterChunk != null) && (editedRasterChunk.hasRasterType()))
            rasterType = editedRasterChunk.getRasterType();
        BufferedImage bi;
        if (rasterType == ExposureData.STRIP_RASTER) {
            int stripCount = editedRasterChunk.getStripCount();
            int rowsPerStrip = editedRasterChunk.getRowsPerStrip();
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
        this.useAltOffset = (this.input.getOffset() != 0L);
        super.prepareForRead();
    }

    private static final String CLASS_NAME3 = RasterImageReader.class.getName();
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME3);
    private boolean useAltOffset = false;
}
