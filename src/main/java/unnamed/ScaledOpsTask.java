/*
 * A Callable that, when called, passes its image, padding and image operations to ImageFilters.pad
 * and returns the image pad produces, so the work can be submitted to an executor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/** Surrounds the image with a black border. */
public final class ScaledOpsTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int padding;
    public final BufferedImageOp[] ops;

    public ScaledOpsTask(BufferedImage image, int padding, BufferedImageOp[] ops) {
        this.image = image;
        this.padding = padding;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        // Any exception thrown by pad propagates out of call.
        return ImageFilters.pad(image, padding, ops);
    }
}
