/*
 * Packages an image, a TransformKind and an array of image operations as a Callable, so an
 * executor can later run ImageFilters.apply on them and return the filtered image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask5 implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final TransformKind tileSpec;
    public final BufferedImageOp[] ops;

    @Override
    public BufferedImage call() throws Exception {
        return ImageFilters.apply(image, tileSpec, ops);
    }

    public ImageOpTask5(BufferedImage image, TransformKind tileSpec, BufferedImageOp[] ops) {
        this.image = image;
        this.tileSpec = tileSpec;
        this.ops = ops;
    }
}
