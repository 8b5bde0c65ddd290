/*
 * Runs a list of ImageSupport filters, supplied by the subclass, over an ImageContext built from
 * an image (or none), metadata and read parameters. Each run first calls onEvent on every filter
 * in registration order, then makes a second pass. apply uses handle, skips filters with no
 * handler for the context's metadata reader, and returns the context's image. applyMetadata calls
 * process on every filter. A filter exception is wrapped in a RuntimeException and stops the
 * chain.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Runs a chain of image filters over an image and its metadata.
 */
public abstract class ImageFilterChain implements ImageFilter{

	private static final String className = ImageFilterChain.class.getName();

    private static final LoggerWrapper log = LoggerWrapper.getLogger(className);

    private final List<ImageSupport> filters = new ArrayList<>();

    public abstract void registerFilters(@Nonnull List<ImageSupport> filters);

    /**
     * registerFilters is called from the base constructor, so it runs before subclass field
     * initializers and constructor bodies, and an override must not depend on subclass instance
     * fields.
     */
    public ImageFilterChain() {
        registerFilters(filters);
    }

    private final void initFilters(ImageContext ctx) {
        for (ImageSupport filterStep: filters) {
            log.debug(LogPatterns.decode(""), filterStep.getClass());
            try {
                filterStep.onEvent(ctx);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    private final void runFiltersTimed(@Nonnull ImageContext ctx) {
        for (ImageSupport filterStep: filters) {
            String filterName = filterStep.getClass().getName();
                try {
                    // if filter does not support format, ignore
                	MetadataReader reader = ctx.getFeature(RawSource.class).getReader();
            		// Filters with no handler for this reader are skipped only in this timed pass;
            		// they still received onEvent in initFilters.
            		if (!filterStep.hasHandler(reader)) {
                		log.debug(LogText.decode(""), filterName, reader);
                		continue;
            		}
                    
                	long start = System.currentTimeMillis();
                    log.debug(LogPatterns.decode(""), filterName);
                    filterStep.handle(ctx);
                    // start is reused to hold the elapsed milliseconds, which are then logged with
                    // the filter name.
                    start = System.currentTimeMillis() - start;
                    log.info(LogText.decode(""), filterName, start);
                } catch (Exception e) {
                    log.error(LogPatterns.decode(""), filterName);
                    throw new RuntimeException(e);
                }
        }
    }    
    
    private final void runFilters(@Nonnull ImageContext ctx) {
        for (ImageSupport filterStep: filters) {
        	String filterName = filterStep.getClass().getName();
                try {
                    long start = System.currentTimeMillis();
                    log.debug(LogText.decode(""), filterName);
                    filterStep.process(ctx);
                    start = System.currentTimeMillis() - start;
                    log.info(LogPatterns.decode(""), filterName, start);
                } catch (Exception e) {
                    log.error(LogText.decode(""), filterName);
                    throw new RuntimeException(e);
                }
        }
    }

    public final void applyMetadata(@Nonnull ImageMetadataBase md, @Nonnull RawReadParam parent) {
        log.debug(LogText.decode(""), md,parent);
        // The context is built with a null image, so this path works on metadata and read
        // parameters alone.
        ImageContext ctx = new ImageContext(null,md,parent);
        initFilters(ctx);
    	runFilters(ctx);
    }

	@Override
	@Nonnull
	public final BufferedImage apply(@Nonnull BufferedImage image,
			@Nonnull ImageMetadataBase md, @Nonnull RawReadParam parent) {
        log.debug(LogPatterns.decode(""), image,md,parent);
        ImageContext ctx = new ImageContext(image,md,parent);
        initFilters(ctx);
        runFiltersTimed(ctx);
        // Returns the image the context holds after the filters ran, not the argument directly.
        return ctx.getImage();
	}
}
