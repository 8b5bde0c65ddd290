/*
 * Sizes and pads a cell from the bounds held in the image's raw metadata: the preferred size is
 * the inclusive extent of the bounds, and the padding is the gap from each bound to the full image
 * edge.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PaddedCellLayout extends BaseCellLayout {
  
  /** The Constant log. */
  private static final LoggerWrapper log = getLogger(PaddedCellLayout.class);

  // Returns the size of the bounded area of the underlying image
  @Nonnull
  @Override
  public Dimension getPreferredSize(@Nonnull ImageContext imageContext) {
      log.debug(LayoutText.xorDecodeString((Object) ""));
      
      ImageDimensionsHandler exifEntry = (ImageDimensionsHandler) imageContext.getRawMetadata();
      CropRect size = exifEntry.getImageInfo().getBounds();
      
      // Bounds are inclusive: minX 10 and maxX 109 give a width of 100.
      int paddedWidth = size.getMaxX() - size.getMinX() + 1;
      int paddedHeight = size.getMaxY() - size.getMinY() + 1;
      
      return new Dimension(paddedWidth, paddedHeight);
  }

  @Nonnull
  @Override
  public Insets getPadding(@Nonnull ImageContext imageContext) {
    log.debug(PaddingText.unscramble(""));
    // Keeps the superclass insets object and overwrites all four of its edges.
    Insets insets = super.getPadding(imageContext);

    int visitedTileIndex = tileIndexOf(imageContext.getFrameIndex());
    log.trace(LayoutText.xorDecodeString((Object) ""), visitedTileIndex, insets);
    
    ImageDimensionsHandler exifEntry = (ImageDimensionsHandler) imageContext.getRawMetadata();
    
    CropRect size = exifEntry.getImageInfo().getBounds();
    insets.left = size.getMinX();
    insets.top = size.getMinY();
    // Right and bottom count from the last pixel: a full width of 200 with maxX 149 gives
    // 200-1-149 = 50.
    insets.right = size.getFullWidth() - 1 - size.getMaxX();
    insets.bottom = size.getFullHeight() - 1 - size.getMaxY();
    
    log.debug(PaddingText.unscramble(""), insets);
    return insets;
  }
}
