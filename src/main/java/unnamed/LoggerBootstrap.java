/*
 * Runs once, when the class is initialized. If SystemInfo.NAME starts with AppVersion.BANNER, it
 * registers ten processor objects with ImageReaderSpiBase and logs before and after. Otherwise it
 * registers nothing and logs the actual name next to the expected prefix.
 */
package unnamed;

// Referenced classes of package unnamed:
//            LoggerWrapper, CoefficientCache, ClassDumper

public class LoggerBootstrap {

	private static final String loggerName = LoggerBootstrap.class.getName();

	/**
	 * Declared ahead of the static block because static initializers run in source order; if
	 * placed after it, logger would still be null when the block runs.
	 */
	private static final LoggerWrapper logger = LoggerWrapper
			.getLogger(loggerName);

	static {

		final String version = SystemInfo.NAME;

		if (version.startsWith(AppVersion.BANNER)) {

			logger.info(CoefficientCache.get(""));

			ImageReaderSpiBase.registerProcessor(ExtractorSpi.class,
					new FilterRegistry());

			ImageReaderSpiBase.registerProcessor(MetadataSpi.class,
					new ConverterRegistry());

			ImageReaderSpiBase.registerProcessor(StreamSpi.class,
					new TypeSpi());

			ImageReaderSpiBase.registerProcessor(ReaderProvider.class,
					new StandardFunctionRegistrar());

			ImageReaderSpiBase.registerProcessor(MagicImageReaderSpi.class,
					new RegistryEntry());

			// Each registration gets its own new instance, so the two RegistryEntry registrations
			// do not share an object.
			ImageReaderSpiBase.registerProcessor(ImageReaderProvider.class,
					new RegistryEntry());

			ImageReaderSpiBase.registerProcessor(ReaderProvider2.class,
					new ExtendedTransformSet());

			ImageReaderSpiBase.registerProcessor(FormatReaderSpi.class,
					new DefaultFilterChain());

			ImageReaderSpiBase.registerProcessor(TransformSpi.class,
					new DefaultTransformSet());

			ImageReaderSpiBase.registerProcessor(ItemSpi.class,
					new DefaultItemProvider());

			logger.info(ClassDumper.decodeText(""));

		} else {

			logger.log(CoefficientCache
					.get(""),
					new Object[] {});
			
			logger.log(ClassDumper.decodeText("")
									+ version
									+ CoefficientCache.get("")
									+ AppVersion.BANNER, new Object[] {});

		}

	}
}
