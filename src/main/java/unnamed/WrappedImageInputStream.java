package unnamed;

import javax.imageio.stream.ImageInputStream;

/**
 * The {@link ExtendedImageInputStream} over the plain image input stream that a reader is given.
 */
public class WrappedImageInputStream extends DelegatingImageInputStream {
    public WrappedImageInputStream(ImageInputStream delegate) {
        super(delegate);
    }
}
