/*
 * An ExposureSample for thumbnail data: it accepts tag types by their thumbnail flags, and on
 * construction reads the thumbnail from the stream into sources when getSource yields one.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ThumbnailDirectory extends ExposureSample {
  private static final long SERIAL_ID = 1795868418676854749L;

  private static final String CLASS_NAME = ThumbnailDirectory.class.getName();
  private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);

  @Override
  public boolean matchesPrimary(@Nonnull final ExposureData tagType) {
    return tagType.allowedInThumbnail();
  }

  @CheckForNull
  public ExposureData getThumbnail() {
    return (ExposureData) getSource();
  }

  public ThumbnailDirectory(@Nonnull final BaseProfile ifd, @Nonnull final ExtendedImageInputStream stream,
      @Nonnull final StringXorHelper fileTypeDetector) {
    super(ifd, stream, fileTypeDetector);
    final ExposureData t = getThumbnail();
    // A null source skips reading, leaving sources unchanged.
    if (t != null) {
      // Read failures do not escape the constructor: an IOException is logged and a missing
      // element is ignored, so the directory is still built without a thumbnail.
      try {
        sources.add(t.readFrom(stream));
      } catch (final IOException e) {
        LOGGER.log(jj2000.j2k.util.prn.j("") + e, new Object[0]);
      } catch (final NoSuchElementException nsme) {
        // ignored: no thumbnail is added
      }
    }
  }

  @Override
  public boolean matchesSecondary(@Nonnull ExposureData tagType) {
    return tagType.acceptedLikeInThumbnail();
  }
}
