/*
 * Sizes a border around an image from the thumbnail size found in the context's raw metadata. That
 * metadata must be a ThumbnailIfd, or the cast throws ClassCastException. getPreferredSize returns
 * the thumbnail size, and getBorderInsets divides the gap between image and thumbnail across
 * opposite sides.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class ImageBorder extends AbstractBorder {
	
	private static final LoggerWrapper LOGGER = getLogger(ImageBorder.class);

	@Override
	@Nonnull
	public Dimension getPreferredSize(@Nonnull ImageContext context) {
		LOGGER.entering(PointList.unscramble(""), context);
		final ThumbnailIfd thumbnails = (ThumbnailIfd)context.getRawMetadata();
		final ImageHeader3 header = thumbnails.getHeaderParser().getTagTable();
		final Dimension retval = header.getThumbSize();
		LOGGER.exiting(CodecFacade.lookupString(""), retval);
		return retval;
	}

	/**
	 * Centers the thumbnail inside the image by splitting the spare space evenly on both sides.
	 */
	@Override
	@Nonnull
	public Insets getBorderInsets(@Nonnull ImageContext context) {
		final ThumbnailIfd thumbnails = (ThumbnailIfd)context.getRawMetadata();
		final ImageHeader3 header = thumbnails.getHeaderParser().getTagTable();
		final BufferedImage image = context.getImage();
		final int imageWidth = image.getWidth();
		final int imageHeight = image.getHeight();		
		final Dimension d = header.getThumbSize();
		// Integer division drops odd pixels: a 101-wide image with a 50-wide thumbnail gives 25 on
		// each side, one pixel short of the gap. A thumbnail larger than the image gives negative
		// insets.
		final Insets retval = new Insets((imageHeight - d.height) / 2, (imageWidth - d.width) / 2, 
				(imageHeight - d.height) / 2, (imageWidth - d.width) / 2);
		LOGGER.exiting(CodecFacade.lookupString(""), retval);
		return retval;
	}
}
