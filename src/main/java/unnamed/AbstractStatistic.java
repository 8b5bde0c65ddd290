package unnamed;

/**
 * Base of the statistics that take their values one at a time; a whole array is evaluated by
 * clearing the statistic and adding the values of its range.
 */
public abstract class AbstractStatistic {

    /** Values set by setData, for evaluate(). */
    private double[] storedData;

    public abstract void increment(double d);

    public abstract double getResult();

    public abstract void clear();

    public abstract AbstractStatistic copy();

    public void incrementAll(double[] values) throws NullArgumentException2 {
        if (values == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_INPUT_ARRAY);
        }
        incrementAll(values, 0, values.length);
    }

    public void incrementAll(double[] values, int begin, int length) {
        if (checkRange(values, begin, length)) {
            for (int i = begin; i < begin + length; i++) {
                increment(values[i]);
            }
        }
    }

    /** The statistic of the values in [begin, begin + length), or NaN for an empty range. */
    public double evaluate(double[] values, int begin, int length) {
        final boolean nonEmpty = checkRange(values, begin, length);
        clear();
        if (nonEmpty) {
            incrementAll(values, begin, length);
        }
        return getResult();
    }

    public double evaluate(double[] values) throws NullArgumentException2 {
        if (values == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_INPUT_ARRAY);
        }
        return evaluate(values, 0, values.length);
    }

    /** The statistic of the values set by setData. */
    public double evaluate() {
        return evaluate(storedData);
    }

    public void setData(double[] values) {
        storedData = values == null ? null : values.clone();
    }

    public double[] getData() {
        return storedData == null ? null : storedData.clone();
    }

    /**
     * Checks that [begin, begin + length) is a range of values.
     *
     * @return true if the range holds values, false if it is empty
     */
    public boolean checkRange(double[] values, int begin, int length) {
        if (values == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_INPUT_ARRAY);
        }
        if (begin < 0) {
            throw new NumberIsTooSmallException(begin, 0, true);
        }
        if (length < 0) {
            throw new NumberIsTooSmallException(length, 0, true);
        }
        if (begin + length > values.length) {
            throw new NumberIsTooSmallException(LocalizedFormats.OUT_OF_RANGE, values.length, begin + length, true);
        }
        return length != 0;
    }

    /**
     * Checks a range of values and its weights: as many weights as values, each finite and not
     * negative, and not all zero.
     *
     * @return true if the range holds values, false if it is empty
     */
    public boolean checkWeightedRange(double[] values, double[] weights, int begin, int length) {
        if (weights == null || values == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_INPUT_ARRAY);
        }
        if (weights.length != values.length) {
            throw new NullArgumentException(LocalizedFormats.INSUFFICIENT_DATA, weights.length, values.length);
        }
        boolean nonZero = false;
        for (int i = begin; i < begin + length; i++) {
            final double weight = weights[i];
            if (Double.isNaN(weight) || Double.isInfinite(weight) || weight < 0) {
                throw new NullArgumentException(LocalizedFormats.NOT_POSITIVE, weight, i);
            }
            if (!nonZero && weight > 0.0) {
                nonZero = true;
            }
        }
        if (!nonZero) {
            throw new NullArgumentException(LocalizedFormats.INSUFFICIENT_DATA);
        }
        return checkRange(values, begin, length);
    }
}
