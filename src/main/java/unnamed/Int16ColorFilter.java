package unnamed;

/**
 * Scales the image context by the values found in the 16-bit image header.
 */
public class Int16ColorFilter extends ImageSupport
{
    public Int16ColorFilter() {
        super(MetadataReader.DEFAULT);
    }

    private static final LoggerWrapper log = getLogger(Int16ColorFilter.class);

    @Override
    public void handle(ImageContext context) {

        log.debug(Int16ComponentColorModel.j(""));

        final ExifReader2 header = (ExifReader2) ((ExposureSample) context.getRawMetadata()).getSource();
        final int[] bitsPerPixel = header.getBitsPerPixel();

        // Each factor is the header value divided by 8192
        final double normalizeFactor = 1.0d / 8192.0d;
        context.scaleFirst(normalizeFactor * (double)(bitsPerPixel[0]));
        context.scaleSecond(normalizeFactor * (double)(bitsPerPixel[1]));
        context.scaleThird( normalizeFactor * (double)(bitsPerPixel[3]));
            
    }

}
