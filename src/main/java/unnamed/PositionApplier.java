/*
 * Scales the context's first and third values by the first two colour coefficients from its raw
 * metadata, and does nothing when the metadata returns no coefficients.
 */
package unnamed;

public class PositionApplier extends ImageSupport {
	private static final LoggerWrapper logger = getLogger(PositionApplier.class);

	@Override
	public void handle(ImageContext ctx) {
		logger.debug(ProcessorRunner.decode(""));

		final CanonMakerNoteReader metadata = (CanonMakerNoteReader) ctx.getRawMetadata();
		final double coeffs[] = metadata.getColorCoefficients();

		// Apply the coefficients only when the metadata provides them
		if (coeffs != null) {
			ctx.scaleFirst(coeffs[0]);
			ctx.scaleThird(coeffs[1]);
		}
	}

	public PositionApplier() {
		super(MetadataReader.DEFAULT);
	}
}
