package unnamed;

import java.io.Serializable;

/**
 * The sum of the natural logarithms of the values added: the store that MeanStatistic keeps by
 * default, whose result over the count is the logarithm of the geometric mean.
 */
public class DefaultStreamPump extends AbstractStatistic implements StreamPump, Serializable {

    private static final long serialVersionUID = 1L;

    private int n;

    private double value;

    public DefaultStreamPump() {
        value = 0.0;
        n = 0;
    }

    @Override
    public void increment(double d) {
        value += Math.log(d);
        n++;
    }

    @Override
    public double getResult() {
        return value;
    }

    public long getN() {
        return n;
    }

    @Override
    public void clear() {
        value = 0.0;
        n = 0;
    }

    /** The sum of the logarithms of the values in [begin, begin + length), or NaN for an empty range. */
    @Override
    public double evaluate(double[] values, int begin, int length) {
        double sumLog = Double.NaN;
        if (checkRange(values, begin, length)) {
            sumLog = 0.0;
            for (int i = begin; i < begin + length; i++) {
                sumLog += Math.log(values[i]);
            }
        }
        return sumLog;
    }

    @Override
    public DefaultStreamPump copy() {
        DefaultStreamPump result = new DefaultStreamPump();
        result.setData(getData());
        result.n = n;
        result.value = value;
        return result;
    }
}
