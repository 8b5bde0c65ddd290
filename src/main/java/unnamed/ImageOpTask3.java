/*
 * Wraps an image, a target width and height and a BufferedImageOp chain as a Callable, so an
 * executor can run ImageFilters.resize on them and hand back the result through its Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/** Scales the image, keeping its proportions. */
public final class ImageOpTask3 implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int width;
    public final int height;
    public final BufferedImageOp[] ops;

    public ImageOpTask3(BufferedImage image, int width, int height, BufferedImageOp[] ops) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.resize(image, width, height, ops);
    }
}
