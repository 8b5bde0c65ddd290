/*
 * Reads a raster through a BayerImageReader delegate. The delegate is configured from the primary
 * directory's header and pointed at the data offset and byte count of the thumbnail directory,
 * then decodes from the input stream. The elapsed time is logged. primaryIfd must hold an
 * ExposureData and thumbnailIfd an ImageReader2 before readRaster runs, or the casts fail.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class ImageReaderAdapter extends ExifTiffImageReader {
    private static final LoggerWrapper LOG4;

    static {
        LOG4 = LoggerWrapper.getLogger(ImageReaderAdapter.class.getName());
    }

    public ImageReaderAdapter(final ImageReaderSpi originatingProvider, final Object input) {
        super(originatingProvider, ImageReader2.class, ExposureSample.class);
    }

    public void applyHeader(final RasterDecoder readHdr) {
        final ExposureData hdr = (ExposureData) this.primaryIfd;
        final int depth = hdr.getBitsPerSample()[0];
        final int nativeWidth = hdr.getImageWidth();
        final int nativeHeight = hdr.getImageHeight();
        readHdr.setWidth(nativeWidth);
        readHdr.setHeight(nativeHeight);
        readHdr.setBitDepth(depth);
        // Fixed four-entry channel map, with 1 repeated, set whatever the header says.
        readHdr.setChannelMap(new byte[]{0, 1, 1, 2});
        readHdr.setPass(hdr.getPass());
        if (hdr.hasRowIndex()) {
            readHdr.setRowIndex(hdr.getRowIndex());
        }
        if (hdr.hasSampling()) {
            final int rowStep = hdr.getRowStep();
            final int sampleSize = hdr.getSampleSize();
            readHdr.setRowStep(rowStep);
            readHdr.setSampleSize(sampleSize);
            // Ceiling division: a width of 1001 with rowStep 4 gives (1001 + 3) / 4 = 251, so a
            // partial last step still counts; a rowStep or sampleSize of 0 throws
            // ArithmeticException.
            readHdr.setChannelCount((nativeWidth + rowStep - 1) / rowStep);
            readHdr.setSubsample((nativeHeight + sampleSize - 1) / sampleSize);
            readHdr.setColorMap(hdr.getColorMap());
        }
        // Applied last, so the override replaces the native width set above.
        if (hdr.hasWidthOverride()) {
            readHdr.setWidth(hdr.getWidthOverride());
        }
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        LOG4.debug(ImageUtils.transformString(""), this.input);
        final long th = System.currentTimeMillis();
        final BayerImageReader delegate = new BayerImageReader();
        this.applyHeader(delegate);
        final ImageReader2 imageHdr = (ImageReader2) this.thumbnailIfd;
        delegate.setOffset(imageHdr.getOffsetField().getLongValue());
        delegate.setByteCount((long) imageHdr.getByteCountField().getIntValue());
        LOG4.trace(MessageDecoder.decode((Object) ""), delegate);
        final WritableRaster raster = delegate.readRaster(this.input, this);
        LOG4.info(ImageUtils.transformString(""), System.currentTimeMillis() - th);
        return raster;
    }

    @Override
    public Object toImageInput(final Object input) {
        // The input must be an ImageInputStream; any other object raises ClassCastException.
        return new WrappedImageInputStream((ImageInputStream) input);
    }
}
