/*
 * Holds a real vector in a double array and implements the DataSource operations over it.
 * Index-based access goes through checkIndex, and operations with another vector go through
 * checkDimension. The arithmetic and mapping methods build a new instance around a fresh array via
 * the non-copying constructor, leaving this one unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A real vector held in an array.
 */
public class ArrayDataSource implements DataSource, Serializable {

    private static final long serialVersionUID = 1L;

    private double[] data;

    public ArrayDataSource(int size) {
        data = new double[size];
    }

    public ArrayDataSource(double[] v) {
        // Copies v, so later changes to the caller's array do not reach this vector; a null v
        // throws NullPointerException.
        data = v.clone();
    }

    public ArrayDataSource(double[] v, boolean copyArray) {
        if (v == null) {
            throw new NullArgumentException();
        }
        // With copyArray false the vector shares v, and writes through either are seen by both.
        data = copyArray ? v.clone() : v;
    }

    public int getDimension() {
        return data.length;
    }

    public int getLength() {
        return data.length;
    }

    public double getEntry(int index) {
        checkIndex(index);
        return data[index];
    }

    public void setEntry(int index, double value) {
        checkIndex(index);
        data[index] = value;
    }

    public void set(int index, double value) {
        setEntry(index, value);
    }

    public void set(double value) {
        Arrays.fill(data, value);
    }

    public void fill(double value) {
        Arrays.fill(data, value);
    }

    public void setSubVector(int index, DataSource v) {
        final int n = v.getDimension();
        // Both ends of the target range are checked before any write: index 2 and a 3-entry v need
        // indices 2 to 4 to exist. An empty v still needs index to be valid.
        checkIndex(index);
        if (n > 0) {
            checkIndex(index + n - 1);
        }
        for (int i = 0; i < n; i++) {
            data[index + i] = v.getEntry(i);
        }
    }

    public DataSource copy() {
        return new ArrayDataSource(data, true);
    }

    public double[] toArray() {
        return data.clone();
    }

    public double[] getData() {
        // Returns the internal array itself, not a copy, unlike toArray.
        return data;
    }

    public double dotProduct(DataSource v) {
        checkDimension(v);
        double dot = 0;
        for (int i = 0; i < data.length; i++) {
            dot += data[i] * v.getEntry(i);
        }
        return dot;
    }

    public double dot(DataSource v) {
        return dotProduct(v);
    }

    public double getNorm() {
        double sum = 0;
        for (double a : data) {
            sum += a * a;
        }
        return Math.sqrt(sum);
    }

    public DataSource mapMultiply(double factor) {
        final double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] * factor;
        }
        // The new array is passed without copying, since nothing else refers to it.
        return new ArrayDataSource(out, false);
    }

    /** A new vector of the function's values at this vector's entries. */
    public DataSource mapWith(UnaryDoubleFunction function) {
        final double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = function.evaluate(data[i]);
        }
        return new ArrayDataSource(out, false);
    }

    public DataSource subtract(DataSource v) {
        checkDimension(v);
        final double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] - v.getEntry(i);
        }
        return new ArrayDataSource(out, false);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= data.length) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
    }

    private void checkDimension(DataSource v) {
        // The argument's size is reported as the wrong dimension and this vector's as the expected
        // one.
        if (v.getDimension() != data.length) {
            throw new DimensionMismatchException(v.getDimension(), data.length);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any DataSource implementation with the same entries counts as equal, not only this
        // class.
        if (!(other instanceof DataSource)) {
            return false;
        }
        final DataSource v = (DataSource) other;
        if (v.getDimension() != data.length) {
            return false;
        }
        for (int i = 0; i < data.length; i++) {
            // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, consistent
            // with Arrays.hashCode in hashCode.
            if (Double.doubleToLongBits(data[i]) != Double.doubleToLongBits(v.getEntry(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
