package unnamed;

/**
 * Base of an image chunk that is parsed from its own bytes.
 */
public abstract class ImageChunk extends BaseReader2
{
    protected final byte[] bytes;

    public ImageChunk(byte[] bytes)
    {
        this.bytes = bytes;
    }
}
