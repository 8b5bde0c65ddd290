package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of a stream of values, kept without the values: their count, sum and sum of squares,
 * and the statistics (sum, sum of squares, minimum, maximum, sum of logarithms, geometric mean, mean,
 * variance) that each of its stores computes; a store may be replaced while no value has been added.
 */
public class Accumulator2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private long count;

    private double sum;

    private double sumOfSquares;

    private StreamPump sumImpl = new Store(Store.SUM);

    private StreamPump sumsqImpl = new Store(Store.SUMSQ);

    private StreamPump minImpl = new Store(Store.MIN);

    private StreamPump maxImpl = new Store(Store.MAX);

    private StreamPump sumLogImpl = new Store(Store.SUMLOG);

    private StreamPump geoMeanImpl = new Store(Store.GEOMEAN);

    private StreamPump meanImpl = new Store(Store.MEAN);

    private StreamPump varianceImpl = new Store(Store.VARIANCE);

    public void add(double value) {
        count++;
        sum += value;
        sumOfSquares += value * value;
        sumImpl.increment(value);
        sumsqImpl.increment(value);
        minImpl.increment(value);
        maxImpl.increment(value);
        sumLogImpl.increment(value);
        geoMeanImpl.increment(value);
        meanImpl.increment(value);
        varianceImpl.increment(value);
    }

    public long getCount() {
        return count;
    }

    public double getSum() {
        return sum;
    }

    public double getSumOfSquares() {
        return sumOfSquares;
    }

    /** Adds a value. */
    public void j(double value) {
        add(value);
    }

    /** @return the count of values */
    public long j_3() {
        return count;
    }

    /** Forgets every value. */
    public void m_2() {
        count = 0;
        sum = 0.0;
        sumOfSquares = 0.0;
        sumImpl.clear();
        sumsqImpl.clear();
        minImpl.clear();
        maxImpl.clear();
        sumLogImpl.clear();
        geoMeanImpl.clear();
        meanImpl.clear();
        varianceImpl.clear();
    }

    /** @return the sum */
    public double f() {
        return sumImpl.getResult();
    }

    /** @return the sum of squares */
    public double K() {
        return sumsqImpl.getResult();
    }

    /** @return the minimum */
    public double g() {
        return minImpl.getResult();
    }

    /** @return the maximum */
    public double C_3() {
        return maxImpl.getResult();
    }

    /** @return the sum of the logarithms */
    public double E_3() {
        return sumLogImpl.getResult();
    }

    /** @return the geometric mean */
    public double m() {
        return geoMeanImpl.getResult();
    }

    /** @return the mean */
    public double c() {
        return meanImpl.getResult();
    }

    /** @return the variance (bias corrected) */
    public double j() {
        return varianceImpl.getResult();
    }

    /** @return the population variance, from the count, the sum and the sum of squares */
    public double l() {
        if (count == 0) {
            return Double.NaN;
        }
        return Math.max(0.0, (sumOfSquares - sum * sum / count) / count);
    }

    /** @return the standard deviation */
    public double I() {
        if (count == 0) {
            return Double.NaN;
        }
        return count > 1 ? Math.sqrt(j()) : 0.0;
    }

    /** @return an unchanging summary of the statistics as they are now */
    public StatisticsSummary j_4() {
        final long n = count;
        final double max = C_3();
        final double min = g();
        final double mean = c();
        final double total = f();
        final double deviation = I();
        final double variance = j();
        return new StatisticsSummary() {
            public long count() { return n; }
            public double max() { return max; }
            public double min() { return min; }
            public double mean() { return mean; }
            public double sum() { return total; }
            public double standardDeviation() { return deviation; }
            public double variance() { return variance; }
        };
    }

    public StreamPump f_3() {
        return sumImpl;
    }

    public StreamPump K_3() {
        return sumsqImpl;
    }

    public StreamPump g_3() {
        return minImpl;
    }

    public StreamPump C() {
        return maxImpl;
    }

    public StreamPump E() {
        return sumLogImpl;
    }

    public StreamPump m_3() {
        return geoMeanImpl;
    }

    public StreamPump c_3() {
        return meanImpl;
    }

    public StreamPump j_7() {
        return varianceImpl;
    }

    /** Sets the store of the sum. */
    public void f(StreamPump impl) throws StatisticsException {
        checkEmpty();
        sumImpl = impl;
    }

    /** Sets the store of the sum of squares. */
    public void K(StreamPump impl) throws StatisticsException {
        checkEmpty();
        sumsqImpl = impl;
    }

    /** Sets the store of the minimum. */
    public void g(StreamPump impl) throws StatisticsException {
        checkEmpty();
        minImpl = impl;
    }

    /** Sets the store of the maximum. */
    public void C(StreamPump impl) throws StatisticsException {
        checkEmpty();
        maxImpl = impl;
    }

    /** Sets the store of the sum of the logarithms. */
    public void E(StreamPump impl) throws StatisticsException {
        checkEmpty();
        sumLogImpl = impl;
    }

    /** Sets the store of the geometric mean. */
    public void m(StreamPump impl) throws StatisticsException {
        checkEmpty();
        geoMeanImpl = impl;
    }

    /** Sets the store of the mean. */
    public void c(StreamPump impl) throws StatisticsException {
        checkEmpty();
        meanImpl = impl;
    }

    /** Sets the store of the variance. */
    public void j(StreamPump impl) throws StatisticsException {
        checkEmpty();
        varianceImpl = impl;
    }

    private void checkEmpty() throws StatisticsException {
        if (count > 0) {
            throw new StatisticsException(LocalizedFormats.ILLEGAL_STATE.getSourceString());
        }
    }

    public Accumulator2 copy() {
        Accumulator2 result = new Accumulator2();
        copyInto(this, result);
        return result;
    }

    /** Copies the values and the stores of source into dest. */
    public static void copyInto(Accumulator2 source, Accumulator2 dest) throws NullArgumentException2 {
        Checks.checkNotNull(source);
        Checks.checkNotNull(dest);
        dest.count = source.count;
        dest.sum = source.sum;
        dest.sumOfSquares = source.sumOfSquares;
        dest.sumImpl = source.sumImpl.copy();
        dest.sumsqImpl = source.sumsqImpl.copy();
        dest.minImpl = source.minImpl.copy();
        dest.maxImpl = source.maxImpl.copy();
        dest.sumLogImpl = source.sumLogImpl.copy();
        dest.geoMeanImpl = source.geoMeanImpl.copy();
        dest.meanImpl = source.meanImpl.copy();
        dest.varianceImpl = source.varianceImpl.copy();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Accumulator2)) {
            return false;
        }
        Accumulator2 a = (Accumulator2) other;
        return count == a.count && Double.compare(sum, a.sum) == 0 && Double.compare(sumOfSquares, a.sumOfSquares) == 0;
    }

    @Override
    public int hashCode() {
        int h = 31 + Long.hashCode(count);
        h = h * 31 + Double.hashCode(sum);
        return h * 31 + Double.hashCode(sumOfSquares);
    }

    /** The default store of one statistic, updated one value at a time. */
    private static final class Store implements StreamPump, Serializable {

        private static final long serialVersionUID = 1L;

        static final int SUM = 0, SUMSQ = 1, MIN = 2, MAX = 3, SUMLOG = 4, GEOMEAN = 5, MEAN = 6, VARIANCE = 7;

        private final int kind;
        private long n;
        private double total;
        private double mean;
        private double m2;
        private double min = Double.NaN;
        private double max = Double.NaN;

        Store(int kind) {
            this.kind = kind;
        }

        public void increment(double value) {
            n++;
            switch (kind) {
            case SUMSQ:
                total += value * value;
                break;
            case SUMLOG:
            case GEOMEAN:
                total += Math.log(value);
                break;
            default:
                total += value;
                break;
            }
            double delta = value - mean;
            mean += delta / n;
            m2 += delta * (value - mean);
            min = n == 1 || value < min ? value : min;
            max = n == 1 || value > max ? value : max;
        }

        public double getResult() {
            switch (kind) {
            case SUM:
            case SUMSQ:
            case SUMLOG:
                return total;
            case MIN:
                return min;
            case MAX:
                return max;
            case GEOMEAN:
                return n == 0 ? Double.NaN : Math.exp(total / n);
            case MEAN:
                return n == 0 ? Double.NaN : mean;
            default:
                return n == 0 ? Double.NaN : n == 1 ? 0.0 : m2 / (n - 1);
            }
        }

        public void clear() {
            n = 0;
            total = 0.0;
            mean = 0.0;
            m2 = 0.0;
            min = Double.NaN;
            max = Double.NaN;
        }

        public long getN() {
            return n;
        }

        public double evaluate(double[] values, int begin, int length) {
            Store store = new Store(kind);
            for (int i = begin; i < begin + length; i++) {
                store.increment(values[i]);
            }
            return length == 0 ? Double.NaN : store.getResult();
        }

        public StreamPump copy() {
            Store result = new Store(kind);
            result.n = n;
            result.total = total;
            result.mean = mean;
            result.m2 = m2;
            result.min = min;
            result.max = max;
            return result;
        }
    }
}
