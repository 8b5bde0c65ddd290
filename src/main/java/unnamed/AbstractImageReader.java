package unnamed;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

import solvazo.photo.ReferencePoints;

public abstract class AbstractImageReader extends ImageReaderBase
{
	static private final String className = AbstractImageReader.class.getName();
	static private final LoggerWrapper LOG = LoggerWrapper.getLogger(className);

	/**
	 * The input stream used to read metadata and bitmap parts of the file.
	 */
	public ExtendedImageInputStream input;


	/**
	 * Flag indicating whether or not reading (metadata) has completed.
	 * @see #prepareForRead()
	 */
	public boolean initialized = false;

	public BaseProfile primaryIfd;

	public BaseProfile thumbnailIfd;

	/** The metadata for the file. */
	public ImageMetadataBase metadata;

	/** The thumbnails in the file. These are lazily loaded. */
	private BufferedImage[][] thumbnails;

	/** The images in the file. These are lazily loaded. */
	private BufferedImage[] images;

	@Nonnull
	public StringXorHelper readerOptions = new StringXorHelper();

	public AbstractImageReader(final ImageReaderSpi originatingProvider) {
		super(originatingProvider);
	}

	/**
	 * Reads the metadata of the input. Invoked by {@link #loadMetadata}
	 * while the reader is not yet {@link #initialized}.
	 * 
	 * @throws IOException if reading input stream fails
	 */
	public abstract void prepareForRead() throws IOException;

	/**
	 * Checks initialized status and throws {@link IllegalStateException}
	 * if not true.
	 * 
	 * @see #initialized
	 * @throws IllegalStateException
	 */
	public void checkInitialized() {
		if (!initialized) {
			throw new IllegalStateException(ServiceRegistry.j_4(""));
		}
	}

	public abstract BaseProfile readIfd() throws IOException;

	public abstract ImageMetadataBase createMetadata(
			final BaseProfile ifd0,
			final BaseProfile ifd1
	);

	public abstract WritableRaster readRaster() throws IOException;

	public abstract BufferedImage readThumbnailAt(final int pImageIndex, final int pThumbnailIndex) throws IOException;

	/**
	 * @return always {@code true}
	 */
	@Override
	public boolean readerSupportsThumbnails() {
		return true;
	}

	public ColorSpace getColorSpace() {
		return ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
	}

	/**
	 * Clear cached data. Should be invoked when input is changed, to free memory
	 * and ensure metadata and images are not kept in memory.
	 */
	public void clearState() {
		this.images = null;
		this.thumbnails = null;
		this.metadata = null;
		this.primaryIfd = null;
		this.thumbnailIfd = null;
		this.initialized = false;
	}

	@Override
	public void processImageProgress(float percentageDone) {
		super.processImageProgress(percentageDone);
	}

	/**
	 * Always returns {@code null}.
	 *
	 * @return {@code null}
	 */
	@Override
	public IIOMetadata getStreamMetadata() {
		return null;
	}

	/**
	 * Resets the {@code ImageReaderBase} by clearing all state.
	 */
	@Override
	public final void reset() {
		LOG.debug(ServiceRegistry.j_4(""));

		// Purge parent state
		super.reset();
		// Purge local state
		clearState();
	}

	/**
	 * Free any resources allocated by this reader.
	 *
	 * @see #reset()
	 */
	@Override
	public final void dispose() {
		LOG.debug(ReferencePoints.decodeString(""));

		// Purge parent state
		super.dispose();
		// Purge local state
		clearState();
	}

	/**
	 * Sets the input source to use to the given {@code Object}, which should be
	 * an {@code ImageInputStream}.
	 *
	 * @param input the input source to use
	 * @param seekForwardOnly if {@code true} images and metadata may only be read
	 *                        in ascending order from this object
	 * @param ignoreMetadata if {@code true}, metadata
	 *                       may be ignored during reads
	 */
	@Override
	public void setInput(Object input, final boolean seekForwardOnly, final boolean ignoreMetadata) {
		clearState();

		input = toImageInput(input);
		if (input != null) {
			LOG.trace(ReferencePoints.decodeString(""), input.getClass());
		}

		super.setInput(input, seekForwardOnly, ignoreMetadata);
		this.input = (ExtendedImageInputStream) input;
	}

	public Object toImageInput(Object input) {
		return input == null ? null : new ImageInputStreamAdapter((ImageInputStream) input);
	}

	/**
	 * Returns the number of images as reported by the raw source of the default read parameters.
	 *
	 * @param allowSearch not used
	 * @return the number of images
	 */
	@Override
	public int getNumImages(boolean allowSearch) {
		RawSource dm = getDefaultReadParam().getOptions().getOrDefault(RawSource.class, RawSource.DEFAULT);
		return dm.getImageCount(this);
	}

	/**
	 * Throws a {@link RuntimeException} with the given message.
	 *
	 * @param message the message
	 */
	public void fail(final String message) {
		abortRequested();

		throw new RuntimeException(message);
	}

	/**
	 * Returns an iterator of {@code ImageTypeSpecifier} objects for this file.
	 * To simplify the implementation, only a single {@code ImageTypeSpecifier}
	 * is returned.
	 *
	 * @return a {@code List} containing a single {@code ImageTypeSpecifier}.
	 *
	 * @param pImageIndex the image index
	 *
	 * @throws IndexOutOfBoundsException if {@code imageIndex} is out of bounds.
	 */
	@Override
	@Nonnull
	public Iterator<ImageTypeSpecifier> getImageTypes(@Nonnegative int pImageIndex) {
		checkImageIndex(pImageIndex);

		List<ImageTypeSpecifier> specifiers = new ArrayList<ImageTypeSpecifier>();

		ColorSpace cs = ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
		int[] bandOffsets;
		int dataType;

		int numberOfBands = 3;
		bandOffsets = new int[numberOfBands];
		for (int i = 0; i < bandOffsets.length; i++) {
			bandOffsets[i] = i;
		}
		dataType = DataBuffer.TYPE_USHORT;
		ImageTypeSpecifier imageTypeSpecifier =
				ImageTypeSpecifier.createInterleaved(cs, bandOffsets, dataType, false, false);
		specifiers.add(imageTypeSpecifier);

		return specifiers.iterator();
	}

	@Nonnull
	public IIOMetadata getMetadata(@Nonnegative int imageIndex, @Nonnull RawReadParam param)
			throws IOException {
		if (param == null) {
			throw new IllegalArgumentException(ServiceRegistry.j_4(""));
		}

		if (metadata == null) {
			try {
				metadata = loadMetadata(imageIndex, param);
			} catch (IOException e) {
				abort();
				throw e;
			}
		}

		return metadata;
	}

	/**
	 * Returns the metadata associated with the given image.
	 *
	 * @param imageIndex the index of the image to be retrieved
	 *
	 * @return an {@code IIOMetadata} object
	 *
	 * @see #getStreamMetadata()
	 */
	@Override
	@Nonnull
	public IIOMetadata getImageMetadata(@Nonnegative final int imageIndex) throws IOException {
		// Delegate to #getMetadata()
		return getMetadata(imageIndex, new RawReadParam());
	}

	/**
	 * Returns the {@link ImageMetadataBase} of the input, reading it first
	 * if the reader is not yet initialized.
	 *
	 * @param pImageIndex the index of the image whose metadata is to be loaded
	 *
	 * @return an {@code ImageMetadataBase} object
	 *
	 * @throws IOException if a reading error occurs
	 *
	 * @see #prepareForRead
	 */
	@Nonnull
	public synchronized ImageMetadataBase loadMetadata(@Nonnegative final int pImageIndex,
														  @Nonnull final RawReadParam pParam) throws IOException {
		LOG.debug(ReferencePoints.decodeString(""), pImageIndex, pParam, input);

		checkImageIndex(pImageIndex);
		if (!initialized) {
			prepareForRead();

			ImageReaderSpiBase providerBase = (ImageReaderSpiBase) getOriginatingProvider();
			providerBase.processMetadata(metadata, pParam);

			initialized = true;
		}

		LOG.debug(ServiceRegistry.j_4(""));
		return metadata;
	}

	@Nonnull
	@Override
	public final BufferedImage read(
			@Nonnegative final int imageIndex,
			@CheckForNull ImageReadParam param) throws IOException {

		LOG.debug(ServiceRegistry.j_4(""), imageIndex, param);

		// If null, use default params
		if (param == null) {
			param = getDefaultReadParam();
		}
		RawReadParam epm = (RawReadParam) param;

		RawSource dm = epm.getOptions().getOrDefault(RawSource.class, RawSource.DEFAULT);
		LOG.trace(ReferencePoints.decodeString(""), dm);

		int imageCount = dm.getImageCount(this);

		if (images == null) {
			images = new BufferedImage[imageCount];
		}

		// Read & cache images
		if (imageIndex >= images.length) {
			throw new IllegalArgumentException(ServiceRegistry.j_4("") + imageIndex + ReferencePoints.decodeString("") + (imageCount - 1));
		}

		if (images[imageIndex] == null) {
			processImageStarted(imageIndex);
			processSequenceStarted(imageIndex);
			try {
				BufferedImage image = dm.readImage(this);
				ImageReaderSpiBase provider = (ImageReaderSpiBase) getOriginatingProvider();
				images[imageIndex] = provider.processImage(image, metadata, epm);

				processImageComplete();
			} catch (IOException e) {
				abort();
				processReadAborted();
				throw e;
			}
		}

		LOG.trace(ServiceRegistry.j_4(""));
		return images[imageIndex];
	}

	/**
	 * Reads the main raster image.
	 *
	 * @param imageIndex the index of the image, starting from 0
	 * @return an {@code BufferedImage} containing the image
	 * @throws IOException if an I/O error occurs attempting to read the image
	 */
	public BufferedImage readFullImage(final int imageIndex) throws IOException {
		LOG.debug(ServiceRegistry.j_4(""), imageIndex, input);

		checkImageIndex(imageIndex);
		ensureRead(imageIndex);

		return readRasterImage();
	}

	/**
	 * Reads the thumbnail for a given image, if supported.
	 *
	 * @param imageIndex the index of the image, starting from 0
	 * @param thumbnailIndex the index of the thumbnail, starting from 0
	 *
	 * @return an {@code BufferedImage} thumbnail
	 *
	 * @throws IOException if an I/O error occurs attempting to read the image
	 */
	@Override
	public final BufferedImage readThumbnail(int imageIndex, int thumbnailIndex) throws IOException {
		LOG.debug(ReferencePoints.decodeString(""), imageIndex, thumbnailIndex);

		if (!readerSupportsThumbnails()) {
			throw new UnsupportedOperationException(ServiceRegistry.j_4(""));
		}

		int imageCount = getNumImages(true);

		if (imageIndex >= imageCount) {
			throw new IllegalArgumentException(ReferencePoints.decodeString("") + imageIndex + ServiceRegistry.j_4("") + (imageCount - 1));
		}

		int thumbnailCount = getNumThumbnails(imageIndex);

		if (thumbnailIndex >= thumbnailCount) {
			throw new IllegalArgumentException(ReferencePoints.decodeString("") + thumbnailIndex + ServiceRegistry.j_4("") + (thumbnailCount - 1));
		}

		if (thumbnails == null) {
			thumbnails = new BufferedImage[imageCount][];
		}

		if (thumbnails[imageIndex] == null) {
			thumbnails[imageIndex] = new BufferedImage[thumbnailCount];
		}

		if (thumbnails[imageIndex][thumbnailIndex] == null) {
			processThumbnailStarted(imageIndex, thumbnailIndex);

			try {
				thumbnails[imageIndex][thumbnailIndex] = readThumbnailAt(imageIndex, thumbnailIndex);

				processThumbnailComplete();
			} catch (IOException e) {
				abort();
				processReadAborted();
				throw e;
			}
		}

		LOG.trace(ReferencePoints.decodeString(""));

		return thumbnails[imageIndex][thumbnailIndex];
	}


	public void checkImageIndex(int imageIndex) {
		// Currently only supports reading the first "image" from file
		if (imageIndex > 0) {
			throw new IndexOutOfBoundsException(ReferencePoints.decodeString("") + imageIndex);
		}
	}

	/**
	 * Makes sure this reader is initialized for reading. If metadata is
	 * not read, reading is done here.
	 *
	 * @throws IOException if an I/O error occurs attempting to initialize the reader
	 */
	public void ensureRead(int imageIndexStart) throws IOException {
		if (!initialized) {
			loadMetadata(imageIndexStart, getDefaultReadParam());

			checkInitialized();
		}
	}

	public final BufferedImage readRasterImage() throws IOException {
		LOG.debug(ReferencePoints.decodeString(""), input);

		WritableRaster raster = readRaster();

		int dataType = raster.getDataBuffer().getDataType();

		BufferedImage image = createImage(dataType, getColorSpace(), raster);
		LOG.debug(ServiceRegistry.j_4(""));
		return image;
	}

	public final BufferedImage createImage(final int dataType, ColorSpace cs,
							  final WritableRaster raster) {
		ColorModel cm = new ComponentColorModel(
				cs,
				false,
				false,
				Transparency.OPAQUE,
				dataType
		); // Create BufferedImage

		Properties properties = new Properties();
		return new BufferedImage(cm, raster, false, properties);
	}

	/**
	 * Reads an image from {@code length} bytes of the stream, starting at {@code offset}.
	 *
	 * @param offset the stream offset to read from
	 * @param length the number of bytes to read.
	 *
	 * @return A {@link BufferedImage}, or {@code null} if no registered reader can decode the data
	 *
	 * @throws IOException if an exception occurs during reading
	 */
	public static BufferedImage readImageFromStream(ImageInputStream input, int offset, int length) throws IOException {
		LOG.debug(ReferencePoints.decodeString(""), input, offset, length);

		long start = System.currentTimeMillis();

		byte[] bitmapData = new byte[length];

		input.seek(offset);
		input.readFully(bitmapData, 0, length);

		ByteArrayInputStream bytesIn = new ByteArrayInputStream(bitmapData);
		BufferedImage image = ImageIO.read(bytesIn);
		bytesIn.close();

		LOG.debug(ServiceRegistry.j_4(""), System.currentTimeMillis() - start, image);
		return image;
	}

}
