/*
 * Captures the six arguments of one ImageFilters.apply call at construction, so the filtering can
 * run later as a Callable, for example on an executor. call passes them on in the constructor's
 * order and returns the filtered image, letting any exception propagate to whoever invokes it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask2 implements Callable<BufferedImage> {
  public final BufferedImage source;
  public final FilterConfig operation;
  public final int offsetX;
  public final int offsetY;
  public final BufferedImageOp[] ops;
  public final FilterHints params;

  @Override
  public BufferedImage call() throws Exception {
    return ImageFilters.apply(
        this.source,
        this.operation,
        this.params,
        this.offsetX,
        this.offsetY,
        this.ops);
  }

  public ImageOpTask2(
      BufferedImage source,
      FilterConfig operation,
      FilterHints params,
      int offsetX,
      int offsetY,
      BufferedImageOp[] ops) {
    this.source = source;
    this.operation = operation;
    this.params = params;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.ops = ops;
  }
}
