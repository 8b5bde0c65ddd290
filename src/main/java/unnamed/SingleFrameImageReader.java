package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Describes a source holding exactly one image. Its count is 1, and both its dimension and its
 * full read use image index 0 of the given reader, which must be an AbstractImageReader for
 * readImage to succeed. It also reports thumbnail support and hands out the shared MetadataReader
 * instance.
 */
public final class SingleFrameImageReader extends RawSource {

    @Override
    @Nonnull
    public Dimension getDimension(@Nonnull ImageReaderBase reader) throws IOException {
        return new Dimension(reader.getWidth(0), reader.getHeight(0));
    }

    @Override
    @Nonnull
    public MetadataReader getReader() {
        return MetadataReader.INSTANCE;
    }

    @Override
    public boolean supportsThumbnail() {
        return true;
    }

    @Override
    @Nonnull
    public String toString() {
        return Logger2.describe("");
    }

    @Override
    public int getImageCount(@Nonnull ImageReaderBase reader) {
        return 1;
    }

    @Override
    @Nonnull
    public BufferedImage readImage(@Nonnull ImageReaderBase reader) throws IOException {
        return ((AbstractImageReader) reader).readFullImage(0);
    }

}
