/*
 * Stand-in for javax.media.jai.Histogram of Java Advanced Imaging (JAI), which no registry serves.
 * Only the members that the project calls: per-band bin counts, their means, and smoothing.
 */
package javax.media.jai;

public class Histogram {
    private final int[][] bins;
    private final double[] lowValue;
    private final double[] highValue;

    public Histogram(int[] numBins, double[] lowValue, double[] highValue) {
        this.bins = new int[numBins.length][];
        for (int b = 0; b < numBins.length; b++) {
            bins[b] = new int[numBins[b]];
        }
        this.lowValue = lowValue.clone();
        this.highValue = highValue.clone();
    }

    public int getNumBands() {
        return bins.length;
    }

    public int[][] getBins() {
        return bins;
    }

    public int[] getBins(int band) {
        return bins[band];
    }

    public double getBinLowValue(int band, int bin) {
        return lowValue[band] + bin * (highValue[band] - lowValue[band]) / bins[band].length;
    }

    /** Counts one sample of a band into its bin; samples outside [low, high) are not counted. */
    public void countSample(int band, double sample) {
        if (sample < lowValue[band] || sample >= highValue[band]) {
            return;
        }
        int bin = (int) ((sample - lowValue[band]) * bins[band].length / (highValue[band] - lowValue[band]));
        bins[band][Math.min(bin, bins[band].length - 1)]++;
    }

    /** The mean sample value of each band, each bin standing for its low value. */
    public double[] getMean() {
        double[] mean = new double[bins.length];
        for (int b = 0; b < bins.length; b++) {
            double sum = 0.0;
            long count = 0;
            for (int i = 0; i < bins[b].length; i++) {
                sum += bins[b][i] * getBinLowValue(b, i);
                count += bins[b][i];
            }
            mean[b] = sum / count;
        }
        return mean;
    }

    /**
     * Returns a histogram whose bins are the mean of the bins within k of each; if isWeighted,
     * each neighbour counts less the farther it lies (weights k + 1 - distance).
     */
    public Histogram getSmoothed(boolean isWeighted, int k) {
        int[] numBins = new int[bins.length];
        for (int b = 0; b < bins.length; b++) {
            numBins[b] = bins[b].length;
        }
        Histogram smoothed = new Histogram(numBins, lowValue, highValue);
        for (int b = 0; b < bins.length; b++) {
            int n = bins[b].length;
            for (int i = 0; i < n; i++) {
                double sum = 0.0;
                double weights = 0.0;
                for (int j = Math.max(0, i - k); j <= Math.min(n - 1, i + k); j++) {
                    double w = isWeighted ? k + 1 - Math.abs(i - j) : 1.0;
                    sum += w * bins[b][j];
                    weights += w;
                }
                smoothed.bins[b][i] = (int) Math.round(sum / weights);
            }
        }
        return smoothed;
    }
}
