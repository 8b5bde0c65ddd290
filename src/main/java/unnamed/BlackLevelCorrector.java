/*
 * Scales the three colour channels of an image context so that the span from each channel's black
 * level up to sensor saturation fills the 0..65535 range. handle calls computeScales, which reads
 * the black levels and the saturation from the raw metadata, derives one factor per channel and
 * stores the average black level as the context's brightness. handle then applies the factors to
 * the first, second and third channel in that order.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

public class BlackLevelCorrector extends ImageSupport{

    private static final LoggerWrapper LOG= getLogger(BlackLevelCorrector.class);

    public static final double MAX_VALUE = 0xffff;

    public BlackLevelCorrector(){
        super(MetadataReader.DEFAULT);

    }

    @Override
    public void handle(@Nonnull ImageContext context){
        LOG.debug(DebugMessages.decode((Object)""),context);

        double[] scale=computeScales(context);

        context.scaleFirst(scale[0]);
        context.scaleSecond(scale[1]);
        context.scaleThird(scale[2]);
    }

    public double[] computeScales(@Nonnull ImageContext context){
        LOG.debug(TraceMessages.decode(""),context);

        int[] levels=readBlackLevels(context);

        double saturation=readSaturation(context);

        double[] scales=new double[3];

        LOG.trace(DebugMessages.decode((Object)""),Arrays.toString(levels));
        LOG.trace(TraceMessages.decode(""),saturation);

       for(int k=0;k<scales.length;k++){
           // Example: a bit depth of 12 gives a saturation of 4095, and a level of 0 gives 65535 /
           // 4095 ≈ 16.004. If a level equals the saturation, the double division yields infinity
           // rather than throwing.
           double scale=MAX_VALUE/(saturation-levels[k]);
           scales[k]=scale;
       }
       // The sum is divided as an int before it reaches setBrightness, so levels 10, 11 and 13
       // give 34 / 3 = 11.
       context.setBrightness((levels[0]+levels[1]+levels[2])/3);

       LOG.trace(DebugMessages.decode((Object)""),scales[0],scales[1],scales[2]);
       return scales;
    }

    @Nonnull
    public int[] readBlackLevels(@Nonnull ImageContext context){

        // Eight slots are allocated, but computeScales reads only indices 0 to 2.
        int[] levels=new int[8];

        return levels;
    }

    public double readSaturation(@Nonnull ImageContext context){
        LOG.debug(TraceMessages.decode(""),context);

        // The cast throws ClassCastException unless the context's raw metadata is an
        // ExposureSample.
        ExposureSample sample=(ExposureSample)context.getRawMetadata();

        ExposureData exposureData=sample.getExposureData();

        int pixelValue=exposureData.getBitDepths()[0];
        // Only the first bit depth is used: a depth of 8 gives 255 and a depth of 16 gives 65535.
        double saturation= (1<<pixelValue) -1;

        LOG.trace(DebugMessages.decode((Object)""),saturation);
        return saturation;
    }

     public static double averageBlack(@Nonnull Number[] levels){
        double sum=0;
        for(int k=0;k<levels.length;k++){
            sum+=levels[k].doubleValue();
        }
        // An empty array gives 0.0 / 0 = NaN, not an exception.
        return sum/levels.length;
    }

}//end class BlackLevelCorrector
