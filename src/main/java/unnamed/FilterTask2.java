/*
 * Callable that runs ImageFilters.apply on one image with a target width, height and array of
 * BufferedImageOps. This lets the filtering be submitted to an executor and its result collected
 * through a Future. All four inputs are fixed at construction and read only in call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask2 implements Callable<BufferedImage> {
    public final BufferedImageOp[] filters;
    public final int height;
    public final BufferedImage image;
    public final int width;

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.apply(this.image, this.width, this.height, this.filters);
    }

    public FilterTask2(BufferedImage originalImage, int width, int height, BufferedImageOp[] bufferedImageOps) {
        this.image = originalImage;
        this.width = width;
        this.height = height;
        this.filters = bufferedImageOps;
    }
}
