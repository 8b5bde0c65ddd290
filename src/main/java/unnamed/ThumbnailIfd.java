/*
 * Describes an image directory that holds an embedded thumbnail. The constructor adds a
 * JpegPrefixedSource when the Exif directory gives both a thumbnail offset and a length. Matching
 * depends on the Exif data's preview-image checks, and the default size comes from the header
 * parser's tag table.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ThumbnailIfd extends ExposureSample {
	
	private static final long VERSION_ID = 1795868418676854749L;

	@Override
	public boolean matchesPrimary(@Nonnull ExposureData exif) {
		return exif.supportsPreviewImage();
	}

	@Override
	public boolean matchesSecondary(@Nonnull ExposureData exif) {
		return exif.hasValidPreviewImage();
	}

	@CheckForNull
	public ExposureData getExifDirectory() {
		return this.getExifIfd();
	}

	@Override
	@Nonnull
	public Dimension getDefaultSize() {
		return this.getHeaderParser().getTagTable().getImageSize();
	}

	public ThumbnailIfd(@Nonnull BaseProfile primaryIFD, @Nonnull ExtendedImageInputStream iis, @Nonnull StringXorHelper header) {
		super(primaryIFD, iis, header);

		// A null directory, or one missing either the offset or the length, adds no source.
		ExposureData directory = this.getExifDirectory();
		if (directory != null && directory.hasThumbnailOffset() && directory.hasThumbnailLength()) {
			// The cast requires the header to be a BinaryHeaderBlock, or a ClassCastException is
			// thrown.
			BinaryHeaderBlock bou = (BinaryHeaderBlock)header;
			// getZero is added as a base, so a stored offset of 100 with a base of 12 gives 112.
			int offsetVal = directory.getThumbnailOffset() + bou.getZero();
			int lengthVal = directory.getThumbnailLength();
			this.sources.add(new JpegPrefixedSource(this, iis, offsetVal, lengthVal));
		}
	}
	
	@CheckForNull
	public ImageHeaderParser getHeaderParser() {
		// Assumes the detector is a BinaryHeaderBlock, the same cast the constructor applies to
		// its header.
		return ((BinaryHeaderBlock) this.detector).header();
	}
}
