package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * The Class ImageFilterTask2.
 */
public final class ImageFilterTask2 implements Callable<BufferedImage> {
	
	/** The operations. */
	public final BufferedImageOp[] operations;
	
	/** The image. */
	public final BufferedImage image;
	
	/** The index. */
	public final int index;
	
	/** The context. */
	public final FilterConfig context;
	
	/** The settings. */
	public final FilterHints settings;


	/**
	 * Instantiates a new image filter task2.
	 *
	 * @param source            the source
	 * @param context            the context
	 * @param fhs            the settings
	 * @param i            the index
	 * @param bufferedImageOps            the ops
	 */
	public ImageFilterTask2(final BufferedImage source, final FilterConfig context, final FilterHints fhs,
			final int i, final BufferedImageOp[] bufferedImageOps) {
		image = source;
		this.context = context;
		this.settings = fhs;
		index = i;
		operations = bufferedImageOps;
	}

	/**
	 * Call.
	 *
	 * @return the buffered image
	 * @throws Exception            the exception
	 */
	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.applyFilters(image, context, settings, index, operations);
	}

}
