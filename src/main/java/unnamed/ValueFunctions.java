package unnamed;

/**
 * The functions of a formula computed from all the numbers of their arguments.
 */
public final class ValueFunctions {

    /** The sum. */
    public static final Function2 ENTRY_D = new ArrayReducer();

    /** The mean; none is a division by zero. */
    public static final Function2 ENTRY_K = new ArrayFunction() {
        public double reduce(double[] values) throws ErrorCodeException {
            if (values.length < 1) {
                throw new ErrorCodeException(TypeCode4.SEVEN);
            }
            return sum(values) / values.length;
        }
    };

    /** The least; zero for none. */
    public static final Function2 ENTRY_B = new ArrayFunction() {
        public double reduce(double[] values) {
            if (values.length < 1) {
                return 0;
            }
            double min = values[0];
            for (double value : values) {
                min = Math.min(min, value);
            }
            return min;
        }
    };

    /** The greatest; zero for none. */
    public static final Function2 ENTRY_A = new MaxAggregate();

    /** The standard deviation of a sample; fewer than two is a division by zero. */
    public static final Function2 ENTRY_G = new ArrayFunction() {
        public double reduce(double[] values) throws ErrorCodeException {
            if (values.length < 2) {
                throw new ErrorCodeException(TypeCode4.SEVEN);
            }
            return Statistics.standardDeviation(values);
        }
    };

    /** The product; zero for none. */
    public static final Function2 ENTRY_F = new ArrayFunction() {
        public double reduce(double[] values) {
            if (values.length < 1) {
                return 0;
            }
            double product = 1;
            for (double value : values) {
                product *= value;
            }
            return product;
        }
    };

    /** The median. */
    public static final Function2 ENTRY_H = new ArrayFunction() {
        public double reduce(double[] values) throws ErrorCodeException {
            if (values.length < 1) {
                throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
            }
            return Statistics.median(values);
        }
    };

    /** The mean of the absolute deviations from the mean. */
    public static final Function2 ENTRY_C = new ArrayOperation();

    /** The sum of the squares of the deviations from the mean. */
    public static final Function2 ENTRY_I = new ArrayFunction() {
        public double reduce(double[] values) throws ErrorCodeException {
            if (values.length < 1) {
                throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
            }
            double mean = sum(values) / values.length;
            double result = 0;
            for (double value : values) {
                result += (value - mean) * (value - mean);
            }
            return result;
        }
    };

    /** The sum of the squares. */
    public static final Function2 ENTRY_B_2 = new ArrayFunction() {
        public double reduce(double[] values) {
            double result = 0;
            for (double value : values) {
                result += value * value;
            }
            return result;
        }
    };

    /** The k-th greatest. */
    public static final Function2 ENTRY_L = new Percentile(true);

    /** The k-th least. */
    public static final Function2 ENTRY_I_2 = new Percentile(false);

    private ValueFunctions() {
    }

    private static double sum(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum;
    }
}
