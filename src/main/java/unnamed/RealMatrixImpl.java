/*
 * Stores a matrix of at least one row and one column as a rectangular array of rows. The array is
 * built empty, copied from the caller's array, or shared with it. Entries are read and written
 * directly, and copy and multiply return new instances.
 */
package unnamed;

import java.io.Serializable;

/**
 * A real matrix held in a two-dimensional array, row by row.
 */
public class RealMatrixImpl extends AbstractMatrix implements Serializable {

    private static final long serialVersionUID = 1L;

    private double[][] data;

    public RealMatrixImpl(int rows, int columns) {
        if (rows < 1 || columns < 1) {
            // Reports the first bad dimension: rows 0 with columns 5 gives 0; rows 3 with columns
            // -1 gives -1.
            throw new NotPositiveException(Integer.valueOf(rows < 1 ? rows : columns));
        }
        data = new double[rows][columns];
    }

    public RealMatrixImpl(double[][] d) {
        this(d, true);
    }

    public RealMatrixImpl(double[][] d, boolean copyArray) {
        if (d == null) {
            throw new NullArgumentException();
        }
        if (d.length == 0 || d[0].length == 0) {
            throw new NoDataException();
        }
        // Every row must match the first row's length, which getColumns relies on.
        for (int i = 1; i < d.length; i++) {
            if (d[i].length != d[0].length) {
                throw new DimensionMismatchException(d[i].length, d[0].length);
            }
        }
        if (copyArray) {
            data = new double[d.length][];
            for (int i = 0; i < d.length; i++) {
                data[i] = d[i].clone();
            }
        } else {
            // Without a copy, later changes to the caller's array show in this matrix, and the
            // other way round.
            data = d;
        }
    }

    public int getRows() {
        return data.length;
    }

    public int getColumns() {
        return data[0].length;
    }

    public double getEntry(int row, int column) {
        return data[row][column];
    }

    public void setEntry(int row, int column, double value) {
        data[row][column] = value;
    }

    /** The array itself, not a copy. */
    public double[][] getDataRef() {
        return data;
    }

    @Override
    public EventHandlerRef copy() {
        // Copies each row, so the copy shares no arrays with this matrix.
        return new RealMatrixImpl(data, true);
    }

    public RealMatrixImpl multiply(RealMatrixImpl m) {
        // The cast throws ClassCastException if the inherited multiply returns another matrix
        // type.
        return (RealMatrixImpl) multiply((EventHandlerRef) m);
    }
}
