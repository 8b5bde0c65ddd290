/*
 * Lays out an image of fixed size 2848x2136 with 4-pixel top and left borders. The bottom and
 * right insets take whatever is left of the actual image. prepare does nothing.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class FixedPageLayout extends ImageLayout
{

	@Override
	public @Nonnull Insets getInsets(@Nonnull ImageContext image)
	{
		int magic_border_size = 4;
		Dimension imageSize = getImageSize(image);
		// The Insets order is top, left, bottom, right. For a 2860x2150 image, bottom is
		// 2150-4-2136=10 and right is 2860-4-2848=8. An image smaller than the fixed size gives
		// negative insets.
		return new Insets(magic_border_size, magic_border_size, image.getImage().getHeight() - magic_border_size - imageSize.height, image.getImage().getWidth() - magic_border_size - imageSize.width);
	}

	@Override
	public void prepare(@Nonnull ImageContext image) throws Exception
	{
		// NOP
	}

	@Override
	public @Nonnull Dimension getImageSize(@Nonnull ImageContext image)
	{
		return new Dimension(2848, 2136);
	}
}
