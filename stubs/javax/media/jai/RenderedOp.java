/*
 * Stand-in for javax.media.jai.RenderedOp of Java Advanced Imaging (JAI), which no registry serves.
 * Only what the project calls: the result of JAI.create, whose properties are computed from the
 * source image and the parameters (a histogram, or the extrema of each band); with no source and a
 * file name for its one parameter, its image is the one read from that file.
 */
package javax.media.jai;

import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class RenderedOp extends PlanarImage {
    private final String operationName;
    private final ParameterBlock parameters;
    private Histogram histogram;
    private double[][] extrema;
    private RenderedImage loaded;

    public RenderedOp(String operationName, ParameterBlock parameters) {
        this.operationName = operationName;
        this.parameters = parameters;
    }

    public String getOperationName() {
        return operationName;
    }

    public RenderedImage getRendering() {
        if (parameters.getNumSources() > 0) {
            return (RenderedImage) parameters.getSource(0);
        }
        if (loaded == null) {
            String fileName = (String) parameters.getObjectParameter(0);
            try {
                loaded = ImageIO.read(new File(fileName));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (loaded == null) {
                throw new IllegalArgumentException("No reader for " + fileName);
            }
        }
        return loaded;
    }

    /**
     * A histogram operation (parameters: ROI, x period, y period, bin counts, low and high values)
     * answers with its Histogram; an extrema operation (ROI, x period, y period) answers with the
     * minimum ("minimum"), both ("extrema") or the maximum of each band.
     */
    public Object getProperty(String name) {
        if (parameters.getNumParameters() >= 6) {
            if (histogram == null) {
                histogram = new Histogram(widen((int[]) parameters.getObjectParameter(3)),
                        widen((double[]) parameters.getObjectParameter(4)), widen((double[]) parameters.getObjectParameter(5)));
                scan(histogram);
            }
            return histogram;
        }
        if (extrema == null) {
            scan(null);
        }
        if ("extrema".equals(name)) {
            return extrema;
        }
        return "minimum".equals(name) ? extrema[0] : extrema[1];
    }

    private double[] widen(double[] values) {
        int bands = getRendering().getSampleModel().getNumBands();
        double[] result = new double[bands];
        for (int b = 0; b < bands; b++) {
            result[b] = values[Math.min(b, values.length - 1)];
        }
        return result;
    }

    private int[] widen(int[] values) {
        int bands = getRendering().getSampleModel().getNumBands();
        int[] result = new int[bands];
        for (int b = 0; b < bands; b++) {
            result[b] = values[Math.min(b, values.length - 1)];
        }
        return result;
    }

    private void scan(Histogram target) {
        RenderedImage image = getRendering();
        ROI roi = (ROI) parameters.getObjectParameter(0);
        int xPeriod = Math.max(1, parameters.getIntParameter(1));
        int yPeriod = Math.max(1, parameters.getIntParameter(2));
        Raster raster = image.getData();
        int bands = raster.getNumBands();
        if (target == null) {
            extrema = new double[2][bands];
            java.util.Arrays.fill(extrema[0], Double.MAX_VALUE);
            java.util.Arrays.fill(extrema[1], -Double.MAX_VALUE);
        }
        double[] pixel = new double[bands];
        for (int y = raster.getMinY(); y < raster.getMinY() + raster.getHeight(); y += yPeriod) {
            for (int x = raster.getMinX(); x < raster.getMinX() + raster.getWidth(); x += xPeriod) {
                if (roi != null && !roi.contains(x, y)) {
                    continue;
                }
                raster.getPixel(x, y, pixel);
                for (int b = 0; b < bands; b++) {
                    if (target != null) {
                        if (b < target.getNumBands()) {
                            target.countSample(b, pixel[b]);
                        }
                    } else {
                        extrema[0][b] = Math.min(extrema[0][b], pixel[b]);
                        extrema[1][b] = Math.max(extrema[1][b], pixel[b]);
                    }
                }
            }
        }
    }
}
