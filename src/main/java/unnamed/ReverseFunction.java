/*
 * Reads a function number from the first argument and maps it to one of the aggregate functions.
 * It then applies that function to the remaining arguments at the same row and column. The nested
 * Variance class reduces an array of values to a variance or a standard deviation.
 */
package unnamed;

/**
 * A function applied to ranges, chosen by its number: 1 mean, 2 count, 3 count of non-blanks,
 * 4 greatest, 5 least, 6 product, 7 standard deviation, 8 that of a population, 9 sum,
 * 10 variance, 11 that of a population; 101 to 111 choose the same.
 */
public final class ReverseFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        // At least a function number and one range are needed; with fewer arguments the FIFTEEN
        // error code is returned.
        if (args.length < 2) {
            return TypeCode4.FIFTEEN;
        }
        int number;
        try {
            // The number is read as a single value at this cell; a conversion failure returns its
            // error code instead.
            number = FunctionUtils.toInt(FunctionUtils.getSingleValue(args[0], row, column));
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        // The ranges are the arguments after the number, copied in order.
        Value[] ranges = new Value[args.length - 1];
        System.arraycopy(args, 1, ranges, 0, ranges.length);
        Function2 function;
        // Numbers above 100 lose 100 first, so 109 picks case 9; anything that then falls outside
        // 1 to 11, such as 0 or 112, returns FIFTEEN.
        switch (number > 100 ? number - 100 : number) {
            case 1:
                function = ValueFunctions.ENTRY_K;
                break;
            case 2:
                function = new MeasureSum();
                break;
            case 3:
                function = new ProductFunction4();
                break;
            case 4:
                function = ValueFunctions.ENTRY_A;
                break;
            case 5:
                function = ValueFunctions.ENTRY_B;
                break;
            case 6:
                function = ValueFunctions.ENTRY_F;
                break;
            case 7:
                function = ValueFunctions.ENTRY_G;
                break;
            case 8:
                function = new Variance(true, true);
                break;
            case 9:
                function = ValueFunctions.ENTRY_D;
                break;
            case 10:
                function = new Variance(false, false);
                break;
            case 11:
                function = new Variance(true, false);
                break;
            default:
                return TypeCode4.FIFTEEN;
        }
        return function.apply(ranges, row, column);
    }

    /**
     * Divides by n for a population or by n−1 for a sample, and takes the square root when root is
     * set.
     */
    private static final class Variance extends ArrayFunction {
        private final boolean population;
        private final boolean root;

        Variance(boolean population, boolean root) {
            this.population = population;
            this.root = root;
        }

        public double reduce(double[] values) throws ErrorCodeException {
            int n = values.length;
            // A population needs at least one value and a sample at least two; otherwise the SEVEN
            // error code is thrown.
            if (n < (population ? 1 : 2)) {
                throw new ErrorCodeException(TypeCode4.SEVEN);
            }
            // Two passes, the mean first and then the squared deviations from it: values 2, 4 and
            // 6 give a mean of 4 and squares summing to 8, so the sample variance is 4 and the
            // population variance is 8/3.
            double mean = 0;
            for (double value : values) {
                mean += value;
            }
            mean /= n;
            double squares = 0;
            for (double value : values) {
                squares += (value - mean) * (value - mean);
            }
            double variance = squares / (population ? n : n - 1);
            // With root set, the sample variance of 4 above becomes a standard deviation of 2.
            return root ? Math.sqrt(variance) : variance;
        }
    }
}
