/*
 * Raw-image reader built on ExifTiffImageReader. readIfd reads a binary header block from the
 * input, limits reads to the length that block reports, and reads the main directory at the offset
 * readIfdOffset returns. readRaster takes the image size and color depth from that header block
 * and fills a RasterDecoder with them and with values from the main and thumbnail directories. It
 * then decodes the pixels starting at the header's end position.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RawImageReader extends ExifTiffImageReader {

	private static final String CLASS_NAME2 = RawImageReader.class.getName();

	private static final LoggerWrapper logger = LoggerWrapper.getLogger(CLASS_NAME2);
	
	public RawImageReader(@Nonnull ImageReaderSpi originatingProvider, final Object o) {
		super(originatingProvider, ExposureData.class, ThumbnailIfd.class);
		readerOptions = new BinaryHeaderBlock();
	}

	@Nonnull
	@Override
	public BaseProfile readIfd() throws IOException {
		logger.debug(DescriptionText.decode((Object) ""), input);
		readerOptions.readFrom(input);
		// The limit brackets directory parsing: it is set to getZero() here and set back to 0 once
		// the directory is read. readExtraDirectories uses the same bracket.
		input.setLimit((long)readerOptions.getZero());
		// Rewinds after the header block was consumed, so readIfdOffset starts from the beginning
		// of the input.
		input.seek(0L);
		long mainTiffIfdOffset = readIfdOffset(input, readerOptions);
		ExposureData mainTiffIfd = new ExposureData();
		mainTiffIfd.read(input, mainTiffIfdOffset);
		input.setLimit(0L);
		return mainTiffIfd;
	}

	public void writeMetadata(@Nonnull RasterDecoder metaData) {
		final ExposureData mainTiffIfd = (ExposureData) primaryIfd;
		final ExposureData exifIfd = (ExposureData) mainTiffIfd.getSection("");

		// The four entries map to channel indices 0, 1, 1 and 2, so two positions share index 1.
		final byte[] rgbaMap = new byte[] {0, 1, 1, 2};
		metaData.setChannelMap(rgbaMap);
		
		metaData.setPass(mainTiffIfd.getPass());

		final ExposureData thumbnailIfd2 = (ExposureData) thumbnailIfd;
		if (thumbnailIfd2.hasRowIndex()) {
			metaData.setRowIndex(thumbnailIfd2.getRowIndex());
		}

	}

	@Override
	public void readExtraDirectories(@Nonnull BaseProfile ifd) throws IOException {
		input.setLimit((long)readerOptions.getZero());
		super.readExtraDirectories(ifd);
		input.setLimit(0L);
	}

	@Nonnull
	@Override
	public WritableRaster readRaster() throws IOException {
		logger.debug(SpatialNodeBase.decode(""), input);

		long stopWatch = System.currentTimeMillis();

		RasterDecoder params = new RasterDecoder();

		writeMetadata(params);

		BinaryHeaderBlock raw = (BinaryHeaderBlock) readerOptions;
		ImageHeaderParser header = raw.header();
		long dataStartPosition = header.getEndPosition();

		int width = header.getTagTable().getImageSize().width;
		int height = header.getTagTable().getImageSize().height;

		input.seek(dataStartPosition);
		logger.trace(DescriptionText.decode((Object) ""), dataStartPosition, width, height);

		params.setWidth(width);
		params.setHeight(height);
		params.setByteOrder(ByteOrder.LITTLE_ENDIAN);

		int bitsperpixel = header.getTagTable().getColorDepth();
		params.setBitDepth(bitsperpixel);
		// Uses integer division. For example, 4000 × 3000 at a depth of 16 gives 750000. A depth
		// of 0 would throw ArithmeticException.
		int bps = width*height/bitsperpixel;
		params.setRowIndex(bps);
		logger.trace(SpatialNodeBase.decode(""), params);

		WritableRaster raster = params.readRaster(input, this);

		logger.info(DescriptionText.decode((Object) ""), System.currentTimeMillis() - stopWatch);

		return raster;
	}

}
