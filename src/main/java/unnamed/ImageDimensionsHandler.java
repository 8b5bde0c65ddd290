package unnamed;

import java.awt.Dimension;
import java.io.IOException;

import javax.annotation.Nonnull;

public class ImageDimensionsHandler extends ExposureSample {
	@Override
	public boolean matchesPrimary(@Nonnull ExposureData preparation) {
		return preparation.isEnabled();
	}

	@Override
	public boolean matchesSecondary(@Nonnull ExposureData preparation) {
		return !preparation.isEnabled();
	}

	/**
	 * Reads the directory that holds the raster: among the directories chained after the first one that
	 * {@link #matchesPrimary} takes, the one that gives the size of the raster record, else the first; where
	 * none is chained, the one found below the first directory.
	 */
	@Nonnull
	public ExposureData readExposureData() throws IOException {
		ExposureData found = null;
		long offset = getPrimaryIfd().getNextOffset();
		while (offset > 0) {
			ExposureData directory = new ExposureData();
			directory.read(stream, offset);
			if (matchesPrimary(directory) && (found == null || directory.hasDimensions())) {
				found = directory;
			}
			offset = directory.getNextOffset();
		}
		return found != null ? found : getPrimary();
	}

	@Nonnull
	public InputSource2 getImageInfo() {
		return (InputSource2)getSource();
	}

	@Nonnull
	@Override
	public Dimension getDefaultSize() {
		HeaderInfo2 headerInfo = getImageInfo().getHeaderInfo();
		return new Dimension(headerInfo.getWidth(), headerInfo.getHeight());
	}

	public ImageDimensionsHandler(@Nonnull BaseProfile root, @Nonnull ExtendedImageInputStream imageInput, @Nonnull StringXorHelper options) {
		super(root, imageInput, options);
	}
}
