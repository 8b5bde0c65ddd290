package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * The Class ImageFilterTask.
 */
public final class ImageFilterTask implements Callable<BufferedImage> {

    /** source image. */
    public final BufferedImage image;

    /** The operations to apply. */
    public final BufferedImageOp ops[];

    /** The index passed to the filter. */
    public final int index;

    /** The color passed to the filter. */
    public final Color color;

    /**
     * Creates the new task.
     *
     * @param image the image
     * @param index the index
     * @param color the color
     * @param ops the ops
     */
    public ImageFilterTask(BufferedImage image, int index, Color color,
            BufferedImageOp ops[]) {
        this.image = image;
        this.index = index;
        this.color = color;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.apply(image, index, color, ops);
    }
}
