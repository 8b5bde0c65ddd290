package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * The reader of {@link FormatReaderSpi}: a TIFF structured raw file whose maker note is an {@link ExifReader2}
 * (the white balance and the visible area that {@link DefaultFilterChain} applies) and whose raster stands,
 * uncompressed, where the directory of the full image points.
 */
public class FormatImageReader extends ExifTiffImageReader {

    public FormatImageReader(@Nonnull ImageReaderSpi originatingProvider, Object extension) {
        super(originatingProvider, ExifReader2.class, ExposureSample.class);
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        return readPrimaryRaster();
    }
}
