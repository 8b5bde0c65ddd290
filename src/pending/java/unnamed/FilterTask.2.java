package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask implements Callable<BufferedImage> {

	public final UploadSettings config;
	public final BufferedImage image;
	public final BufferedImageOp[] ops;
	public final int index;

	public FilterTask(BufferedImage image, UploadSettings config, int index, BufferedImageOp[] ops) {
		this.image = image;
		this.config = config;
		this.index = index;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.filter(image, config, index, ops);
	}
}
