package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Applies the levels gathered in the context to the raster: subtracts the black level
 * ({@link ImageContext#getBrightness()}) from each sample and multiplies it by the scale of its channel,
 * clipping the result to the 16 bit range.
 */
public class CommonFunction extends ImageSupport {

    private static final LoggerWrapper LOG = getLogger(CommonFunction.class);

    public CommonFunction() {
        super(MetadataReader.DEFAULT);
    }

    @Override
    public void handle(@Nonnull ImageContext context) {
        final WritableRaster raster = context.getImage().getRaster();
        final double black = context.getBrightness();
        final double[] scales = { context.getFirstScale(), context.getSecondScale(), context.getThirdScale() };
        LOG.debug(CommonFunction.class.getName(), black, scales[0], scales[1], scales[2]);
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bands = Math.min(3, raster.getNumBands());
        final int[] row = new int[width * raster.getNumBands()];
        for (int y = 0; y < height; y++) {
            raster.getPixels(0, y, width, 1, row);
            for (int x = 0; x < width; x++) {
                for (int b = 0; b < bands; b++) {
                    final int i = x * raster.getNumBands() + b;
                    final double value = (row[i] - black) * scales[b];
                    row[i] = (int) Math.max(0, Math.min(BlackLevelCorrector.MAX_VALUE, Math.round(value)));
                }
            }
            raster.setPixels(0, y, width, 1, row);
        }
    }
}
