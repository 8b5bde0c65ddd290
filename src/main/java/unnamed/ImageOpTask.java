/*
 * Wraps an image and its BufferedImageOp chain as a Callable, so an executor can run
 * ImageFilters.apply on them and return the resulting image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/** Applies the ops to the image. */
public final class ImageOpTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final BufferedImageOp[] ops;

    public ImageOpTask(BufferedImage image, BufferedImageOp[] ops) {
        this.image = image;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.apply(image, ops);
    }
}
