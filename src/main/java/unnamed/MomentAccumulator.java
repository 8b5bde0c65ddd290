package unnamed;

import java.io.Serializable;

/**
 * The count, mean and sum of squared deviations from the mean of values added one at a time.
 */
public class MomentAccumulator implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Number of values added. */
    public long count;

    /** Mean of the values. */
    public double mean = Double.NaN;

    /** Sum of the squared deviations from the mean. */
    public double sumOfSquares = Double.NaN;

    public void increment(double d) {
        if (count == 0) {
            mean = 0.0;
            sumOfSquares = 0.0;
        }
        count++;
        final double dev = d - mean;
        mean += dev / count;
        sumOfSquares += dev * (d - mean);
    }

    public void clear() {
        count = 0;
        mean = Double.NaN;
        sumOfSquares = Double.NaN;
    }

    public MomentAccumulator copy() {
        MomentAccumulator result = new MomentAccumulator();
        result.count = count;
        result.mean = mean;
        result.sumOfSquares = sumOfSquares;
        return result;
    }

    public long getCount() {
        return count;
    }
}
