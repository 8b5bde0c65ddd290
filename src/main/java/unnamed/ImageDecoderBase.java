package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image's samples from a stream and has its {@link PixelFiller} turn them into pixels.
 */
public abstract class ImageDecoderBase {
    protected final PixelFiller filler;

    public ImageDecoderBase(final PixelFiller filler) {
        this.filler = filler;
    }

    public abstract void decodeImage(InputStream input, BufferedImage image, DebugDump context, ByteOrderedReader reader)
            throws ValidationException, IOException;
}
