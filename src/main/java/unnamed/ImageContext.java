/*
 * Holds an image with its raw metadata and per-channel scale factors. The constructor builds a
 * channel mapping from the metadata and a lookup over the image, the metadata, the source and its
 * RawSource; getFeature queries that lookup. scaleChannel and scaleChannelAt multiply a factor in
 * place and log the change; scaleChannelAt goes through the mapping, so its argument is a position
 * rather than a channel.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class ImageContext {
	public BufferedImage image;
	/**
	 * Eight factors start at 1.0, so repeated scaling compounds from identity; channel indexes
	 * must be 0 to 7.
	 */
	public double scales[] = {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
	public ImageMetadataBase rawMetadata;
	private final FallibleValue lookup;
	public ImageConverter converter;
	private int frameIndex;
	private int mapping[];
	private static final char EMPTY_CHARS[] = {};
	private double brightness = 0.0;
	private static final java.lang.String CLASS_NAME = ImageContext.class
			.getName();
	private double getScale(int channel) {
		return scales[channel];
	}
	public int[] getMapping() {
		return mapping;
	}
	// Channel order defaults to {0, 1, 1, 2} and may be overridden by the metadata.
	private int[] buildMapping() {
		int order[] = {0, 1, 1, 2};
		if (!(rawMetadata instanceof ExposureSample)) {
			return order;
		}
		ExposureSample sample = (ExposureSample) rawMetadata;
		ExposureData primary = sample.getPrimaryData();
		ExposureData secondary = sample.getSecondaryData();
		// Secondary data is applied first and primary data second, so when both exist the primary
		// order wins.
		if (secondary != null && secondary.hasOffsetChannelOrder()) {
			byte bytes[] = secondary.getOffsetChannelOrder();
			for (int i = 0; i < order.length; i++) {
				// Reads secondary bytes 4 to 7, so the array needs at least eight bytes; bytes are
				// signed, so values above 127 become negative indexes.
				order[i] = bytes[4 + i];
			}
		}
		if (primary != null && primary.hasChannelOrder()) {
			byte bytes[] = primary.getChannelOrder();
			for (int i = 0; i < order.length; i++) {
				// Primary data uses bytes 0 to 3 of its array.
				order[i] = bytes[i];
			}
		}
		return order;
	}
	public void setConverter(ImageConverter converter) {
		this.converter = converter;
	}
	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}
	public void setImage(BufferedImage image) {
		this.image = image;
	}
	public double getSecondScale() {
		return getScale(1);
	}
	public void scaleFirst(double factor) {
		scaleChannel(0, factor);
	}
	public void scaleThird(double factor) {
		scaleChannel(2, factor);
	}
	public BufferedImage getImage() {
		return image;
	}
	public <T>T getFeature(@Nonnull
	Class<T> type) throws UnsupportedClassException {
		return lookup.get(type);
	}
	public ImageConverter getConverter() {
		return converter;
	}
	public int getFrameIndex() {
		return frameIndex;
	}
	private void scaleChannel(int channel, double factor) {
		scales[channel] *= factor;
		LOGGER.debug(
				ScaleMessages.decode(""),
				channel, scales[channel], factor);
	}
	public void setBrightness(double brightness) {
		this.brightness = brightness;
	}
	public ImageMetadataBase getRawMetadata() {
		return rawMetadata;
	}
	public double getBrightness() {
		return brightness;
	}
	public void scaleSecond(double factor) {
		scaleChannel(1, factor);
	}
	public double getFirstScale() {
		return getScale(0);
	}
	public double getThirdScale() {
		return getScale(2);
	}
	public String mapToString() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < mapping.length; i++) {
			text.append(EMPTY_CHARS[mapping[i]]);
		}
		return text.toString();
	}
	/**
	 * With the default mapping {0, 1, 1, 2}, positions 1 and 2 both hit channel 1, so scaling each
	 * by 2 multiplies channel 1 by 4.
	 */
	public void scaleChannelAt(int position, double factor) {
		int channel = mapping[position];
		scales[channel] *= factor;
		LOGGER
				.debug(SubsamplingFilter.j(""), channel,
						scales[channel], factor);
	}
	public ImageContext(@Nonnull
	BufferedImage image, @Nonnull
	ImageMetadataBase rawMetadata, @Nonnull
	RawReadParam source) {
		this.image = image;
		this.rawMetadata = rawMetadata;
		// Built once at construction and never replaced, so it always describes the image and
		// metadata passed here even if setImage is called later.
		lookup = FallibleValue.of(image, rawMetadata, source, source.get(RawSource.class));
		mapping = buildMapping();
	}
	/**
	 * Relies on CLASS_NAME being set first, which holds because static initializers run in textual
	 * order.
	 */
	private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
}
