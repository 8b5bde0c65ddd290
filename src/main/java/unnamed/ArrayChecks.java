/*
 * Static helpers that validate arrays, throwing this package's exceptions, and do plain
 * element-wise vector arithmetic on double arrays and field arrays. checkDimensions sorts one
 * array and moves the others in step. The arithmetic methods first call checkEqualLength, and norm
 * scales by the largest magnitude to stay in range.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Checks on arrays (order, ranges, nulls) and the plain array arithmetic of the maths classes.
 */
public final class ArrayChecks {

    private ArrayChecks() {
    }

    /** Checks that the values increase strictly. */
    public static void checkOrder(double[] values) throws DimensionMismatchException2 {
        for (int i = 1; i < values.length; i++) {
            // Equal neighbours also fail: {1, 2, 2} throws at index 2, reporting the value 2 and
            // its predecessor 2; arrays of length 0 or 1 always pass.
            if (values[i] <= values[i - 1]) {
                throw new DimensionMismatchException2(Double.valueOf(values[i]), Double.valueOf(values[i - 1]), i);
            }
        }
    }

    /** Checks that the values are sorted, each strictly above the one before it. */
    public static void checkSorted(double[] values) throws DimensionMismatchException2 {
        checkOrder(values);
    }

    /**
     * Checks that [begin, begin + length) lies within the values.
     * @return false when the range is empty
     */
    public static boolean checkRange(double[] values, int begin, int length) {
        checkNotNull(values);
        if (begin < 0) {
            throw new NotPositiveException(Integer.valueOf(begin));
        }
        if (length < 0) {
            throw new NotPositiveException(Integer.valueOf(length));
        }
        // With begin 3 and length 2 over 4 values the range reaches 5, past the end, so
        // RangeException reports 5 against the bounds 0 and 4.
        if (begin + length > values.length) {
            throw new RangeException(Integer.valueOf(begin + length), Integer.valueOf(0), Integer.valueOf(values.length));
        }
        return length != 0;
    }

    public static void checkNotNull(Object o) throws NullArgumentException {
        if (o == null) {
            throw new NullArgumentException();
        }
    }

    public static void check(Object o) throws NullArgumentException {
        checkNotNull(o);
    }

    /** Sorts x in increasing order and reorders each of the other arrays the same way. */
    public static void checkDimensions(double[] x, double[][] others) throws DimensionMismatchException {
        checkNotNull(x);
        final int len = x.length;
        // All lengths are checked before anything moves, so a mismatch leaves every array
        // untouched.
        for (double[] y : others) {
            checkNotNull(y);
            if (y.length != len) {
                throw new DimensionMismatchException(y.length, len);
            }
        }
        final Integer[] order = new Integer[len];
        for (int i = 0; i < len; i++) {
            order[i] = Integer.valueOf(i);
        }
        // Sorting an index permutation rather than x lets the same order be applied to each other
        // array; Arrays.sort on objects is stable, so tied values keep their relative order.
        Arrays.sort(order, (a, b) -> Double.compare(x[a.intValue()], x[b.intValue()]));
        final double[] sorted = new double[len];
        for (int i = 0; i < len; i++) {
            sorted[i] = x[order[i].intValue()];
        }
        // Example: x {3, 1, 2} gives order {1, 2, 0}, so x becomes {1, 2, 3} and y {a, b, c}
        // becomes {b, c, a}; the sorted buffer is reused for each array.
        System.arraycopy(sorted, 0, x, 0, len);
        for (double[] y : others) {
            for (int i = 0; i < len; i++) {
                sorted[i] = y[order[i].intValue()];
            }
            System.arraycopy(sorted, 0, y, 0, len);
        }
    }

    /** A field array of the given length, each entry the field's zero. */
    @SuppressWarnings("unchecked")
    public static <T> T[] createArray(FieldContext<T> field, int length) {
        final T zero = field.getZero();
        // The element class comes from the zero's runtime class, and every slot holds that same
        // zero instance.
        final T[] array = (T[]) Array.newInstance(zero.getClass(), length);
        Arrays.fill(array, zero);
        return array;
    }

    /** A field matrix of zeros; with a negative column count, rows left null. */
    @SuppressWarnings("unchecked")
    public static <T> T[][] createArray(FieldContext<T> field, int rows, int columns) {
        final T zero = field.getZero();
        if (columns < 0) {
            // Each of the rows entries stays null, typed as an array of the zero's class.
            return (T[][]) Array.newInstance(Array.newInstance(zero.getClass(), 0).getClass(), rows);
        }
        final T[][] array = (T[][]) Array.newInstance(zero.getClass(), rows, columns);
        for (T[] row : array) {
            Arrays.fill(row, zero);
        }
        return array;
    }

    public static <T> T[] newArray(FieldContext<T> field, int length) {
        return createArray(field, length);
    }

    public static <T> T[][] newArray(FieldContext<T> field, int rows, int columns) {
        return createArray(field, rows, columns);
    }

    public static double dot(double[] a, double[] b) throws DimensionMismatchException {
        checkEqualLength(a, b);
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    public static double[] difference(double[] a, double[] b) throws DimensionMismatchException {
        checkEqualLength(a, b);
        // Results start as a clone of a, so neither input is modified.
        final double[] result = a.clone();
        for (int i = 0; i < a.length; i++) {
            result[i] -= b[i];
        }
        return result;
    }

    public static double[] multiplyVectors(double[] a, double[] b) throws DimensionMismatchException {
        checkEqualLength(a, b);
        final double[] result = a.clone();
        for (int i = 0; i < a.length; i++) {
            result[i] *= b[i];
        }
        return result;
    }

    /** The Euclidean norm, scaled so that large or small entries neither overflow nor underflow. */
    public static double norm(double[] v) {
        double max = 0;
        for (double d : v) {
            max = Math.max(max, Math.abs(d));
        }
        // An all-zero vector gives 0 and an infinite entry gives infinity without dividing; a NaN
        // entry makes max NaN and so the result NaN.
        if (max == 0 || Double.isInfinite(max)) {
            return max;
        }
        double sum = 0;
        for (double d : v) {
            final double s = d / max;
            sum += s * s;
        }
        // Example: {3e200, 4e200} scales to {0.75, 1}, whose squares sum to 1.5625 with root 1.25,
        // giving 5e200 where squaring the entries directly would overflow.
        return max * Math.sqrt(sum);
    }

    public static double distance(double[] a, double[] b) throws DimensionMismatchException {
        checkEqualLength(a, b);
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            final double d = a[i] - b[i];
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    public static boolean equals(double[] a, double[] b) {
        return Arrays.equals(a, b);
    }

    public static double[] copy(double[] source) {
        return source.clone();
    }

    public static int[] copy(int[] source) {
        return source.clone();
    }

    public static double[] copyOf(double[] source) {
        return source.clone();
    }

    /** The indices 0 .. n-1. */
    public static int[] range(int n) {
        // An n of 0 gives an empty array; a negative n throws NegativeArraySizeException.
        final int[] indices = new int[n];
        for (int i = 0; i < n; i++) {
            indices[i] = i;
        }
        return indices;
    }

    private static void checkEqualLength(double[] a, double[] b) throws DimensionMismatchException {
        if (a.length != b.length) {
            // b's length is reported as the wrong one and a's as the expected one.
            throw new DimensionMismatchException(b.length, a.length);
        }
    }
}
