/*
 * Abstract base for image codecs: each reports a format code and a minimum size, turns a
 * BufferedImage into bytes, and writes itself to a CodecOutput.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageCodec
{
    public abstract int getFormat();

    public abstract int getMinSize();

    public abstract byte[] encode(BufferedImage image);

    public abstract void write(CodecOutput output)
    throws IOException;
}
