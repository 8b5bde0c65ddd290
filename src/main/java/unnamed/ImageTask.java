/*
 * Callable that bundles an image, a rectangle and a chain of image operations so that
 * ImageFilters.apply can run on an executor thread.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageTask implements Callable<BufferedImage> {

        public final BufferedImage image;
        public final int x;
        public final int y;
        public final int w;
        public final int h;
        public final BufferedImageOp[] ops;

        @Override
        public BufferedImage call() throws Exception {
            return ImageFilters.apply(image, x, y, w, h, ops);
        }

        /**
         * The image and ops array are stored as given, so later changes to them by the caller are
         * seen when call runs.
         */
        public ImageTask(BufferedImage image,
                  int x, int y, int w, int h,
                  BufferedImageOp[] ops) {
            this.image = image;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.ops = ops;
        }

    }
