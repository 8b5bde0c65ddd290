package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Base of the writers of the portable any-map formats: each writes an image in its plain
 * (text) form, or in its raw (binary) form when made with <code>true</code>.
 */
public abstract class ImageWriter2 {
	protected final boolean supportsTransparency;

	public ImageWriter2(boolean raw) {
		this.supportsTransparency = raw;
	}

	public abstract void write(BufferedImage image, OutputStream os, Map params)
			throws WrappedException, IOException;
}
