package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A vector of doubles whose size can change; each change counts up its version.
 */
public class AbstractVector implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_CAPACITY = 16;

    private double[] values;

    private int size;

    private long version;

    public AbstractVector() {
        this(-1);
    }

    /**
     * @param n the initial size, or a negative number for an empty vector
     */
    public AbstractVector(int n) {
        if (n < 0) {
            values = new double[DEFAULT_CAPACITY];
            size = 0;
        } else {
            values = new double[Math.max(n, 1)];
            size = n;
        }
    }

    /** Sets the size; new elements are zero. */
    public void resize(int n) throws ArithmeticError {
        if (n < 0) {
            throw new ArithmeticError(LocalizedFormats.NOT_POSITIVE, n);
        }
        if (n > values.length) {
            values = Arrays.copyOf(values, Math.max(n, 2 * values.length));
        } else if (n < size) {
            Arrays.fill(values, n, size, 0.0);
        }
        size = n;
        version++;
    }

    public long getVersion() {
        return version;
    }

    public AbstractVector copy() {
        AbstractVector copy = new AbstractVector();
        copyValues(this, copy);
        return copy;
    }

    public void fill(double alpha) {
        Arrays.fill(values, 0, size, alpha);
        version++;
    }

    public double sum() {
        double sum = 0.0;
        for (int i = 0; i < size; i++) {
            sum += values[i];
        }
        return sum;
    }

    public double[] toArray() {
        return Arrays.copyOf(values, size);
    }

    public int size() {
        return size;
    }

    /** Makes dst hold the values of src. */
    public static void copyValues(AbstractVector src, AbstractVector dst) {
        dst.values = src.values.clone();
        dst.size = src.size;
        dst.version++;
    }

    public double get(int i) throws ArithmeticError {
        if (i < 0 || i >= size) {
            throw new ArithmeticError(LocalizedFormats.OUT_OF_RANGE, i, 0, size - 1);
        }
        return values[i];
    }

    /** The largest value, or NaN for an empty vector. */
    public double max() {
        double max = Double.NaN;
        for (int i = 0; i < size; i++) {
            if (Double.isNaN(max) || values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    /** Scales the vector to length 1. */
    public void normalize() throws ArithmeticError {
        double norm = 0.0;
        for (int i = 0; i < size; i++) {
            norm += values[i] * values[i];
        }
        norm = Math.sqrt(norm);
        if (norm == 0.0) {
            throw new ArithmeticError(LocalizedFormats.ZERO_NORM);
        }
        for (int i = 0; i < size; i++) {
            values[i] /= norm;
        }
        version++;
    }

    /** The function applied to the values. */
    public double dot(DoubleFunction2 f) {
        return f.sumRange(values, 0, size);
    }

    @Override
    public String toString() {
        return Arrays.toString(toArray());
    }
}
