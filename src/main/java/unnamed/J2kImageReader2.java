/*
 * Reads the main raster of an image whose metadata is ExposureData. readRaster takes width, height
 * and the first bits-per-sample entry from the metadata, configures a TiledShortDecoder through
 * applyMetadata, seeks to the data offset unless the stream is already positioned, then lets the
 * decoder fill the raster and logs the elapsed time. readThumbnail2 checks the primary IFD's
 * format name and, for one specific name, switches imageClass to AlternateImageFormat before the
 * inherited thumbnail logic runs.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class J2kImageReader2 extends ExifTiffImageReader {
  private static final LoggerWrapper LOG = LoggerWrapper.getLogger(J2kImageReader2.class.getName());
  private static final String CLASS_NAME7 = J2kImageReader2.class.getName();

  @Override
  @Nonnull
  public WritableRaster readRaster() throws IOException {
    LOG.debug(ImageExporter.xorDecode(""), this.input);
    long startTime = System.currentTimeMillis();
    ExposureData data = ((ExposureSample)this.metadata).getExposureData();
    TiledShortDecoder decoder = new TiledShortDecoder();
    int width = data.getWidth();
    int height = data.getHeight();
    // Only the first bits-per-sample entry is used, so every sample is decoded at that depth.
    int bitsPerSample = data.getBitsPerSample()[0];
    this.applyMetadata(width, height, bitsPerSample, decoder);
    // Seeking is skipped when the metadata says the stream already sits at the data, so the
    // decoder reads from the current position.
    if(!data.isStreamPositioned()) {
      this.input.seek(data.getDataOffset());
    }

    WritableRaster raster = decoder.readRaster(this.input, this);
    LOG.debug(jj2000.j2k.nuL.j(""), System.currentTimeMillis() - startTime);
    return raster;
  }

  @Override
  public void readThumbnail2() throws IOException {
    ExposureData data = (ExposureData)this.primaryIfd;
    String formatName = data.getFormatName();
    LOG.debug(ImageExporter.xorDecode(""), formatName);
    if(formatName != null) {
      // The name is trimmed before comparing, so surrounding spaces do not prevent the match.
      formatName = formatName.trim();
      if(jj2000.j2k.nuL.j("").equals(formatName)) {
        this.imageClass = AlternateImageFormat.class;
      }
    }

    super.readThumbnail2();
  }

  public J2kImageReader2(@Nonnull ImageReaderSpi originatingProvider, @Nonnull Object source) {
    super(originatingProvider, ExposureData.class, TypeFilter.class);
  }
}
