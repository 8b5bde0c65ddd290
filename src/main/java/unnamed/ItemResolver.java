/*
 * Turns the exposure values in a context's raw metadata into a colour matrix, or returns null when
 * there are none.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ItemResolver extends ColorMatrixFilter {

	private final static LoggerWrapper HANDLER = createLogger(ItemResolver.class);

	@Override
	@CheckForNull
	public ColorMatrix createMatrix(@Nonnull ImageContext context) {
		// Metadata of any other type throws ClassCastException.
		ExposureSample metadata = (ExposureSample) context.getRawMetadata();
		ExposureData color = metadata.getExposure();
		if (color.hasValues()) {
			return fromNumbers(color.getValues());
		}
		return null;
	}
}
