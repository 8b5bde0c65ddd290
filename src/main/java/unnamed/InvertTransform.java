package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Fills in the colours that the sensor's colour filter array left out. Each pixel of the raster read from
 * the raw data holds the sample of one channel only, the one that {@link ImageContext#getMapping()} gives for
 * the parity of its column and row; each of the two other channels becomes the mean of the samples of that
 * channel among the pixel's eight neighbours (bilinear interpolation).
 */
public class InvertTransform extends ImageSupport {

    public InvertTransform() {
        super(MetadataReader.DEFAULT);
    }

    @Override
    public void handle(@Nonnull ImageContext context) {
        final WritableRaster raster = context.getImage().getRaster();
        final int[] mapping = context.getMapping();
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bands = raster.getNumBands();

        // The sample of each pixel's own channel, before any is filled in
        final int[] own = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                own[y * width + x] = raster.getSample(x, y, channelAt(mapping, x, y));
            }
        }

        final int[] sum = new int[bands];
        final int[] count = new int[bands];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int channel = channelAt(mapping, x, y);
                for (int b = 0; b < bands; b++) {
                    sum[b] = 0;
                    count[b] = 0;
                }
                for (int ny = Math.max(0, y - 1); ny <= Math.min(height - 1, y + 1); ny++) {
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(width - 1, x + 1); nx++) {
                        final int c = channelAt(mapping, nx, ny);
                        if (c != channel && c < bands) {
                            sum[c] += own[ny * width + nx];
                            count[c]++;
                        }
                    }
                }
                for (int b = 0; b < bands; b++) {
                    if (b != channel && count[b] > 0) {
                        raster.setSample(x, y, b, sum[b] / count[b]);
                    }
                }
            }
        }
    }

    private static int channelAt(@Nonnull int[] mapping, int x, int y) {
        return mapping[(x & 1) + 2 * (y & 1)];
    }
}
