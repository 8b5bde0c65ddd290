package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The source of the raw data as they stand in the file: the image is read as the reader finds it, and no
 * processor of the reader's provider works on it.
 */
public final class RawImageSource extends RawSource {

    @Override
    @Nonnull
    public MetadataReader getReader() {
        return MetadataReader.EMBEDDED;
    }

    @Override
    public boolean supportsThumbnail() {
        return false;
    }

    @Override
    public int getImageCount(@Nonnull ImageReaderBase reader) {
        return 1;
    }

    @Override
    @Nonnull
    public Dimension getDimension(@Nonnull ImageReaderBase reader) throws IOException {
        return new Dimension(reader.getWidth(0), reader.getHeight(0));
    }

    @Override
    @Nonnull
    public BufferedImage readImage(@Nonnull ImageReaderBase reader) throws IOException {
        return ((AbstractImageReader) reader).readFullImage(0);
    }
}
