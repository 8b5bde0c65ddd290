/*
 * Packages the arguments of one ImageFilters.resize call so the resize can be submitted to an
 * executor as a Callable. Every field is set once in the constructor. call passes the fields on
 * with FilterHints.DEFAULT, returns the result and lets any exception reach the caller's Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/** Scales the image, keeping its proportions, with the given method. */
public final class RegionTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final FilterConfig config;
    public final int width;
    public final int height;
    public final BufferedImageOp[] ops;

    public RegionTask(BufferedImage image, FilterConfig config, int width, int height, BufferedImageOp[] ops) {
        this.image = image;
        this.config = config;
        this.width = width;
        this.height = height;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.resize(image, config, FilterHints.DEFAULT, width, height, ops);
    }
}
