/*
 * Builds a primary and a secondary BufferedImage of a given size, each taking a flag.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImagePairFactory {
  BufferedImage createPrimary(int width, int height, boolean flag);

  BufferedImage createSecondary(int width, int height, boolean flag);
}
