package unnamed;

import javax.imageio.stream.ImageInputStream;

/**
 * The {@link PatchableStream} over the plain image input stream that a reader is given
 * ({@link ImageReaderAdapter#toImageInput}), which {@link ImageReader2} patches with the decrypted bytes.
 */
public class WrappedImageInputStream extends PatchableStream {
    public WrappedImageInputStream(ImageInputStream delegate) {
        super(delegate);
    }
}
