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

	public FilterTask(final BufferedImage image, final FilterHints settings, final int tileX, final int tileY, final BufferedImageOp[] filters) {
		this.image = image;
		this.settings = settings;
		this.tileX = tileX;
		this.tileY = tileY;
		this.filters = filters;
	}
	
	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.filterTile(image, settings, tileX, tileY, filters);
	}
}
