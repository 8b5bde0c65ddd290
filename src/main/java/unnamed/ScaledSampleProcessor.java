/*
 * Reads the short samples behind an image's raw metadata and applies three of them, scaled by
 * 1/1024, to the image context. The casts fail with ClassCastException if the metadata or its
 * source is of another type.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ScaledSampleProcessor extends ImageSupport {

	private static final LoggerWrapper LOG = getLogger(ScaledSampleProcessor.class);

	@Override
	public void handle(@Nonnull ImageContext imageContext) {
		LOG.log(AbstractImageFilter.decode(""), imageContext);

		final InputSource2 rawMetadata = (InputSource2) ((ExposureSample) imageContext.getRawMetadata()).getSource();
		final short[] samples = rawMetadata.getSamples();
		// Dividing by 1024 turns a raw sample of 2048 into 2.0 and a sample of 512 into 0.5.
		final double scale = 1d / 1024d;
		imageContext.scaleFirst(   scale * samples[0]);
		imageContext.scaleSecond(  scale * samples[1]);
		imageContext.scaleThird(  scale *  samples[3]);
	}

	public ScaledSampleProcessor() {
		super(MetadataReader.DEFAULT);
	}
}
