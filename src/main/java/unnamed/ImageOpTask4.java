/*
 * Callable that runs ImageFilters.applyOps on the source image with the given hints, start index
 * and operation array. This lets an executor run the filtering and return the resulting image
 * through a Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Actual <code>Callable</code> task to run.
 */
public final class ImageOpTask4 implements Callable<BufferedImage> {
    public final BufferedImage src;
    public final FilterHints parameters;
    public final BufferedImageOp[] ops;
    public final int start;

    public ImageOpTask4(BufferedImage src, FilterHints parameters, int start, BufferedImageOp[] ops) {
        this.src = src;
        this.parameters = parameters;
        this.start = start;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.applyOps(src, parameters, start, ops);
    }
}
