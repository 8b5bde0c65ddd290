package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.Getter;

/**
 * This class provides a way of selecting the source delivering the image data.
 * <P>
 * The source is chosen by the value of the system property
 * {@link #DEFAULT_SOURCE_PROPERTY} with the {@link #getDefault() } method.
 * An empty value or {@link #IMAGE_KEY} selects {@link #DEFAULT}.
 * </P>
 */
public abstract class RawSource
    implements Serializable {

  /** The property name used to retrieve the data source. */
  public static final String DEFAULT_SOURCE_PROPERTY = "it.tidalwave.imageio.raw.defaultSource";

  /** A key which identifies the full size preview. */
  public static final String FULL_SIZE_PREVIEW_KEY = "fullSizePreview";

  public static final String RAW_IMAGE_KEY = "rawImage";

  public static final String IMAGE_KEY = "image";

  private static final String CLASS_NAME = RawSource.class.getName();

  @Getter
  private static final LoggerWrapper logger = LoggerWrapper.getLogger(CLASS_NAME);

  @Nonnull
  public static final RawSource DEFAULT = new SingleFrameImageReader();

  @Nonnull
  public final static RawSource RAW_IMAGE_SOURCE = new RawImageSource();

  @Nonnull
  public final static RawSource FULL_SIZE_PREVIEW_SOURCE = new ThumbnailImageReader2();

  /** A map of available sources. */
  private static final Map<String, RawSource> SOURCES = new HashMap<String, RawSource>();

  // Initialise the source map
  static {
    SOURCES.put("", DEFAULT);
    SOURCES.put(IMAGE_KEY, DEFAULT);
    SOURCES.put(RAW_IMAGE_KEY, RAW_IMAGE_SOURCE);
    SOURCES.put(FULL_SIZE_PREVIEW_KEY, FULL_SIZE_PREVIEW_SOURCE);
  }

  public abstract boolean supportsThumbnail();

  public abstract MetadataReader getReader();

  /**
   * Returns the shared <code>RawSource</code> selected by the system property
   * {@link #DEFAULT_SOURCE_PROPERTY}.
   * 
   * @return the selected <code>RawSource</code>
   * @throws IllegalArgumentException if the property value names no known source
   */
  @Nonnull
  public static RawSource getDefault() {
    final String sourceKey = System.getProperty(DEFAULT_SOURCE_PROPERTY, "");
    final RawSource source = SOURCES.get(sourceKey);

    if (source == null) {
      throw new IllegalArgumentException(String.format(BrightnessContrastFilter.j(""),
          DEFAULT_SOURCE_PROPERTY, sourceKey));
    }

    return source;
  }

  public abstract int getImageCount(@Nonnull final ImageReaderBase reader);

  @Nonnull
  public abstract Dimension getDimension(@Nonnull final ImageReaderBase reader)
      throws IOException;
    
  @Nonnull
  public abstract BufferedImage readImage(@Nonnull final ImageReaderBase reader)
      throws IOException;

}
