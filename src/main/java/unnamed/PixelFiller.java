package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * Defines an interface for computing RGB color values based on pixel location,
 * and encapsulates a simple rendering method that applies the computed values
 * to a specified image.
 */
public abstract class PixelFiller {

	public abstract int getBandCount();

	public abstract int sample(int[][][] data, int x, int y, DebugDump context);

	public void dispose() {
	}

	/**
	 * Computes a value for every pixel of the given image and stores it in the
	 * image's data buffer. The raster size is taken from the context.
	 * 
	 * @param data
	 *            the array of band data, where the last dimension index
	 *            specifies the color band
	 * @param image
	 *            the image to fill
	 * @param context
	 *            the rendering context, which the raster size information is
	 *            drawn from
	 */
	public final void render(final int[][][] data, final BufferedImage image, final DebugDump context) {
		final DataBuffer buffer = image.getRaster().getDataBuffer();
		final Dimensions2 size = context.source;
		final int w = size.width;
		final int h = size.height;
		for (int r = 0; r < h; r++) {
			for (int c = 0; c < w; c++) {
				final int color = sample(data, c, r, context);
				buffer.setElem(r * w + c, color);
			}
		}
	}
}
