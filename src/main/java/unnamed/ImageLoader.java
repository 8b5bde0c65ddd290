package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

/**
 * An image stored inside a file, such as a thumbnail: {@code length} bytes at {@code offset}, in a format that
 * {@link ImageIO} reads. Subclasses may mend the bytes before they are decoded ({@link #toStream(byte[])}).
 */
public class ImageLoader {

    @Nonnull
    private final ImageInputStream stream;

    @Nonnegative
    private final int offset;

    @Nonnegative
    private final int length;

    public ImageLoader(@Nonnull ExtendedImageInputStream stream, @Nonnegative int offset, @Nonnegative int length) {
        this.stream = stream;
        this.offset = offset;
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    /** The stream from which the image is decoded. */
    @Nonnull
    public InputStream toStream(@Nonnull byte[] data) {
        return new ByteArrayInputStream(data);
    }

    /** Reads and decodes the image from the stream it was found in. */
    @Nonnull
    public BufferedImage readImage() throws IOException {
        return readImage(stream);
    }

    /** Reads and decodes the image from the given stream. */
    @Nonnull
    public BufferedImage readImage(@Nonnull ImageInputStream input) throws IOException {
        byte[] data = new byte[length];
        synchronized (input) {
            input.seek(offset);
            input.readFully(data);
        }
        BufferedImage image = ImageIO.read(toStream(data));
        if (image == null) {
            throw new IOException(Integer.toString(offset));
        }
        return image;
    }
}
