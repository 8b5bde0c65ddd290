/*
 * Holds a rectangle read from image metadata: onEvent takes its origin and extent from the
 * metadata's source, and getSize returns the extent. computeInsets turns the rectangle into Insets
 * whose bottom and right are what is left of the image around it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class ImageMargins extends InsetProvider {
	public Dimension getSize(ImageContext ctx) {
		return new Dimension(rightInset, bottomInset);
	}

	@Override
	public void onEvent(ImageContext request) throws Exception {
		// All four values stay 0 until this runs.
		ExifReader2 preview = (ExifReader2)((ExposureSample) request.getRawMetadata()).getSource();
		int markers[] = preview.getOrigin();
		leftInset = markers[0];
		topInset = markers[1];
		markers = preview.getExtent();
		rightInset = markers[0];
		bottomInset = markers[1];
	}

	public Insets computeInsets(ImageContext preview) {
		// With a 100x80 image, origin (10, 5) and extent (60, 50), this gives top 5, left 10,
		// bottom 25, right 30.
		return new Insets(topInset,
			leftInset,
			preview.getImage().getHeight() - topInset - bottomInset,
			preview.getImage().getWidth() - leftInset - rightInset);
	}

	private int rightInset;
	private int bottomInset;
	private int topInset;
	private int leftInset;
}
