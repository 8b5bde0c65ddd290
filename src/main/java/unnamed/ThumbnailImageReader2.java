/*
 * Supplies the embedded thumbnail of image 0 whose size equals that image's size, including a
 * width-height swap. readImage, getDimension and getImageCount all locate it through
 * findMatchingThumbnail.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

public final class ThumbnailImageReader2 extends RawSource {
    @Override
    @Nonnull
    public MetadataReader getReader() {
        return MetadataReader.EMBEDDED;
    }

    @Override
    @Nonnull
    public BufferedImage readImage(@Nonnull ImageReaderBase reader) throws IOException {
        int index = this.findMatchingThumbnail(reader);
        return reader.readThumbnail(0, index);
    }

    @Override
    public int getImageCount(@Nonnull ImageReaderBase reader) {
        // Reports 1 when a matching thumbnail exists and 0 when the search throws IOException.
        try {
            this.findMatchingThumbnail(reader);
            return 1;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return LzwEncoder.decode("");
    }

    @Override
    @Nonnull
    public Dimension getDimension(@Nonnull ImageReaderBase reader) throws IOException {
        int index = this.findMatchingThumbnail(reader);
        return new Dimension(reader.getThumbnailWidth(0, index), reader.getThumbnailHeight(0, index));
    }

    // finds the thumbnail whose size matches the image, in either orientation
    private int findMatchingThumbnail(@Nonnull ImageReaderBase reader) throws IOException {
        // Reads image 0's metadata before the sizes are queried; the returned metadata is not
        // kept.
        reader.getImageMetadata(0);
        int imageWidth = reader.getWidth(0);
        int imageHeight = reader.getHeight(0);
        int i = 0;

        while (i < reader.getNumThumbnails(0)) {
            int thumbWidth = reader.getThumbnailWidth(0, i);
            int thumbHeight = reader.getThumbnailHeight(0, i);
            getLogger().debug(SequenceProperties.decode(""), imageWidth, imageHeight, thumbWidth, thumbHeight);
            // The first match wins. For example, a 4000×3000 image matches a 3000×4000 thumbnail
            // through the swap but skips a 160×120 one.
            if ((imageWidth != thumbWidth || imageHeight != thumbHeight) && (imageWidth != thumbHeight || imageHeight != thumbWidth)) {
                i++;
                continue;
            }

            return i;
        }

        // Reached when no thumbnail matches, including when image 0 has none.
        throw new IOException(LzwEncoder.decode(""));
    }

    @Override
    public boolean supportsThumbnail() {
        return true;
    }
}
