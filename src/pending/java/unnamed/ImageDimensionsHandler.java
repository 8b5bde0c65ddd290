package unnamed;

import java.awt.Dimension;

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
