/*
 * Wraps one filtering job as a Callable so it can be handed to an executor; call runs
 * ImageFilters.applyFilters on the stored image, pass count and operation array and returns the
 * filtered image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpsTask implements Callable<BufferedImage> {

    public final BufferedImageOp[] ops;
    public final BufferedImage image;
    public final int passes;

    public ImageOpsTask(final BufferedImage image,
                        final int passes,
                        final BufferedImageOp[] ops) {
        this.image = image;
        this.passes = passes;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.applyFilters(image, passes, ops);
    }

}
