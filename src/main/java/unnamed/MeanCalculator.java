/*
 * Computes plain and weighted means over values[begin] to values[begin + length - 1], each in two
 * passes. The first pass sums the values to get a rough mean. The second pass sums the residuals
 * around that mean and adds their average back, dividing by the count or by the total weight.
 */
package unnamed;

/**
 * The arithmetic mean of a range of values, with a second pass that corrects the rounding of
 * the first.
 */
public class MeanCalculator {

    public double computeMean(double[] values, int begin, int length) {
        // An empty range gives NaN instead of dividing by zero.
        if (length == 0) {
            return Double.NaN;
        }
        double sum = 0.0;
        for (int i = begin; i < begin + length; i++) {
            sum += values[i];
        }
        final double mean = sum / length;
        double correction = 0.0;
        for (int i = begin; i < begin + length; i++) {
            // In exact arithmetic the residuals sum to zero, but in floating point they hold the
            // rounding left by the first pass.
            correction += values[i] - mean;
        }
        return mean + correction / length;
    }

    public double computeWeightedMean(double[] values, double[] weights, int begin, int length) {
        if (length == 0) {
            return Double.NaN;
        }
        double sum = 0.0;
        double sumWeights = 0.0;
        for (int i = begin; i < begin + length; i++) {
            sum += weights[i] * values[i];
            sumWeights += weights[i];
        }
        // A total weight of zero makes this NaN or infinite, and that result carries through to
        // the return.
        final double mean = sum / sumWeights;
        double correction = 0.0;
        for (int i = begin; i < begin + length; i++) {
            correction += weights[i] * (values[i] - mean);
        }
        return mean + correction / sumWeights;
    }
}
