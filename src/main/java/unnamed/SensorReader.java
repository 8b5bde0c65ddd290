/*
 * Applies three scale factors to an image context, taken from a header in the image's metadata
 * block text, after logging a message. Each factor is a raw signed 16-bit header value divided by
 * 256.
 */
package unnamed;

public class SensorReader extends ImageSupport
{

    private static final LoggerWrapper LOG = getLogger( SensorReader.class );

    public SensorReader()
    {
        super( MetadataReader.INSTANCE );
    }

    @Override
    public void handle( ImageContext context )
    {
        LOG.log( MapUtils.decodeString( "" ) );
        // The raw metadata must be an ImageMetadata, or the cast throws ClassCastException.
        ImageMetadata meta = (ImageMetadata) context.getRawMetadata();

        BlockText tpc2Blocks = meta.getBlockText();

        ImageHeader header = tpc2Blocks.getHeader();

        short[] data = header.getValues();

        /*
         * Header values are fixed-point with 8 fractional bits.
         */
        context.scaleFirst( data[1] / 256D );
        // data[0] feeds the second scale and data[3] the third; a raw value of 384 gives 384 / 256
        // = 1.5.
        context.scaleSecond( data[0] / 256D );
        context.scaleThird( data[3] / 256D );
    }

}
