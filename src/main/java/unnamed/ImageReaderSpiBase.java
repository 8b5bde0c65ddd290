package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base class for image reader SPIs, with optional processors registered per SPI class.
 */
public abstract class ImageReaderSpiBase extends ImageReaderSpi {

	private static final String className = ImageReaderSpiBase.class.getName();
	private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);

	private static Map<Class<?>, ImageFilter> processors = new HashMap<Class<?>, ImageFilter>();

	static {
		// registers the processors of the readers
		new LoggerBootstrap();
	}

	public ImageReaderSpiBase(String pFormatName, String pSuffix, String pMimeType, Class pReaderClass) {
		this(pFormatName, new String[] {pSuffix.toLowerCase(), pSuffix.toUpperCase()}, pMimeType, pReaderClass);
    }

	public ImageReaderSpiBase(String pFormatName, String[] pSuffixes, String pMimeType, Class pReaderClass) {
		this(new String[] {pFormatName.toLowerCase(), pFormatName.toUpperCase()}, pSuffixes, new String[] {pMimeType}, pReaderClass, new Class[] {ImageInputStream.class}, null, false, null, null, null, null, false, null, null, null, null);
	}

	public void processMetadata(@Nonnull final ImageMetadataBase pMetadata, @Nonnull final RawReadParam pParam) {
		
		logger.debug(ErrorStrings2.decode(""), pMetadata.getClass(), pParam);
		
		RawSource source = pParam.get(RawSource.class);
		
		// Use the registered processor only if the source supports it
		ImageFilter processor = source.supportsThumbnail() ? processors.get(getClass()) : null;
		logger.trace(EncodedText.decode(""), source, processor);
		if (processor != null) {
			processor.applyMetadata(pMetadata, pParam);
		}
	}

	@Override
	public boolean canDecodeInput(final Object pInput) throws IOException {
        if (pInput instanceof ImageInputStream) {
            // If stream is ok to use, do so
            return canDecodeStream((ImageInputStream) pInput);
        }
        else {
            // If not, use a temporary one
            ImageInputStream stream = null;

            try {
                stream = ImageIO.createImageInputStream(pInput);

                if (stream == null) {
                    return false;
                }
                return canDecodeStream(stream);
            }
            finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }

    /**
     * Processes an image with the static processor for this reader, if any.
     *
     * @param pImage the image to process
     * @param pMetadata the image metadata
     * @param pParam the reader param
     *
     * @return the processed image, or {@code pImage} if no processor has been
     * installed.
     * 
     * @see #registerProcessor(Class, ImageFilter)
     */
	@Nonnull
    public BufferedImage processImage(@Nonnull final BufferedImage pImage, @Nonnull final ImageMetadataBase pMetadata, @Nonnull final RawReadParam pParam) {
    	logger.debug(ErrorStrings2.decode(""), pImage, pMetadata.getClass(), pParam);
		
		RawSource source = pParam.get(RawSource.class);
		
		// Use the registered processor only if the source supports it
		ImageFilter processor = source.supportsThumbnail() ? processors.get(getClass()) : null;
		logger.trace(EncodedText.decode(""), source, processor);
		
		return processor != null ? processor.apply(pImage, pMetadata, pParam) : pImage;
	}

    private boolean canDecodeStream(final ImageInputStream pStream) throws IOException {
		// The stream is reset afterwards, but not closed

		ExtendedImageInputStream stream = new ImageInputStreamAdapter(pStream);
		stream.clearBuffer();

		try {
			stream.mark();
			return canDecodeReader(stream);
		}
		catch (Exception e) {
			// Reject on any exception
			return false;
		}
		finally {
			stream.setLimit(0L);
			stream.reset();
		}
    }

	/**
			* Determines if the given input source can be decoded.
			*
			* @param pExtendedInputStream
			*            the extended image input stream to decode from.
			* @return {@code true} if the reader supports the given input source,
			*         {@code false} otherwise.
			* @throws IOException
			*             if an I/O operation fails on {@code pExtendedInputStream}
			*/
	public abstract boolean canDecodeReader(ExtendedImageInputStream pExtendedInputStream)
            throws IOException;

	public ImageReaderSpiBase(
			final String[] pNames,
			final String[] pSuffixes,
			final String[] pMIMETypes,
			final Class pReaderClass,
			final Class[] pInputTypes,
			final String[] pWriterSpiNames,
			final boolean pSupportsStandardStreamMetadataFormat,
			final String pNativeStreamMetadataFormatName,
			final String pNativeStreamMetadataFormatClassName,
			final String[] pExtraStreamMetadataFormatNames,
			final String[] pExtraStreamMetadataFormatClassNames,
			final boolean pSupportsStandardImageMetadataFormat,
			final String pNativeImageMetadataFormatName,
			final String pNativeImageMetadataFormatClassName,
			final String[] pExtraImageMetadataFormatNames,
			final String[] pExtraImageMetadataFormatClassNames) {
		super(
				EncodedText.decode(""),
				AppVersion.BANNER,
				pNames,
				pSuffixes,
				pMIMETypes,
				pReaderClass.getName(),
				pInputTypes,
				pWriterSpiNames,
				pSupportsStandardStreamMetadataFormat,
				pNativeStreamMetadataFormatName,
				pNativeStreamMetadataFormatClassName,
				pExtraStreamMetadataFormatNames,
				pExtraStreamMetadataFormatClassNames,
				pSupportsStandardImageMetadataFormat,
				pNativeImageMetadataFormatName,
				pNativeImageMetadataFormatClassName,
				pExtraImageMetadataFormatNames,
				pExtraImageMetadataFormatClassNames
		);
	}

	/**
			* Registers a processor to work with images of the reader belonging to
			* {@code pContainingClass}.
			*
			* @param pContainingClass the class of the {@code ImageReaderSpi}
			* implementation
			* @param pProcessor the processor to be registered
			*/
	public static void registerProcessor(final Class<?> pContainingClass,
			final ImageFilter pProcessor) {
		processors.put(pContainingClass, pProcessor);
	}

	/**
	 * Whether the TIFF directory at the offset is valid and names a make that starts with the given one; the
	 * providers of the raw readers take a file by it.
	 */
	protected static boolean namesMake(@Nonnull final ExtendedImageInputStream input, final long ifdOffset, final String makePrefix,
			final LoggerWrapper log) throws IOException {
		final ExposureData ifd = new ExposureData();
		ifd.read(input, ifdOffset);
		if (ifd.isInvalid()) {
			return false;
		}
		final String make = ifd.getMake();
		final String model = ifd.getModel();
		if (make == null || !make.toUpperCase().startsWith(makePrefix)) {
			log.debug(SpiStrings.decode(""), make, model);
			return false;
		}
		return true;
	}
}
