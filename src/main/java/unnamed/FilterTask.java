/*
 * Packages one image-filtering job as a Callable so an executor can run it and return the filtered
 * image. One constructor describes a tile by hints and tile coordinates, the other a config with
 * an index, and each leaves the other mode's fields null or zero.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask implements Callable<BufferedImage> {
	public final BufferedImage image;
	public final FilterHints settings;
	public final int tileX;
	public final int tileY;
	public final BufferedImageOp[] filters;

	public final FilterConfig config;
	public final int index;

	public FilterTask(final BufferedImage image, final FilterHints settings, final int tileX, final int tileY, final BufferedImageOp[] filters) {
		this.image = image;
		this.settings = settings;
		this.tileX = tileX;
		this.tileY = tileY;
		this.filters = filters;
		this.config = null;
		this.index = 0;
	}

	public FilterTask(BufferedImage image, FilterConfig config, int index, BufferedImageOp[] ops) {
		this.image = image;
		this.config = config;
		this.index = index;
		this.filters = ops;
		this.settings = null;
		this.tileX = 0;
		this.tileY = 0;
	}
	
	@Override
	public BufferedImage call() throws Exception {
		// A non-null config selects the config path, so tasks from the first constructor always
		// take the tile path.
		if (config != null) {
			return ImageFilters.filter(image, config, index, filters);
		}
		return ImageFilters.filterTile(image, settings, tileX, tileY, filters);
	}
}
