/*
 * Derives every matrix operation from getRows, getColumns and getEntry, building copies, products,
 * transposes, sub-matrices and the norm entry by entry into new arrays. getEntry defaults to a
 * product with a unit vector, and multiply defaults to operate, which calls getEntry again. A
 * subclass must therefore override one of the two, or the calls recurse without end. The many
 * dimension getters simply return getRows or getColumns.
 */
package unnamed;

/**
 * The base of the real matrices and linear operators: its subclasses give the dimensions and the
 * entries, and this class does the rest from them.
 */
public abstract class AbstractMatrix implements EventHandlerRef {

    public abstract int getRows();

    public abstract int getColumns();

    /**
     * An entry, read as the row's entry of the product with the column's unit vector; a subclass
     * overrides either this or {@link #multiply(DataSource)}.
     */
    public double getEntry(int row, int column) {
        // The indices are checked first. For row 2, column 1 of a 3 by 3 operator, the unit vector
        // is (0, 1, 0) and entry 2 of the product is returned.
        checkRange(row, row, column, column);
        final ArrayDataSource unit = new ArrayDataSource(getColumns());
        unit.setEntry(column, 1.0);
        return multiply(unit).getEntry(row);
    }

    /** Sets an entry; an operator that holds no entries refuses. */
    public void setEntry(int row, int column, double value) {
        // This throws for every argument, so only a subclass that overrides it can be written to.
        throw new MathException(LocalizedFormats.UNSUPPORTED_OPERATION);
    }

    /** The product of this operator and a vector. */
    public DataSource multiply(DataSource v) {
        return operate(v);
    }

    public int getRowDimension() {
        return getRows();
    }

    public int getColumnDimension() {
        return getColumns();
    }

    public int getRowCount() {
        return getRows();
    }

    public int getColumnCount() {
        return getColumns();
    }

    public int width() {
        return getRows();
    }

    public int size() {
        return getColumns();
    }

    public EventHandlerRef copy() {
        // The entries go through getData into a fresh array, so later changes to this operator do
        // not reach the copy.
        return new RealMatrixImpl(getData(), false);
    }

    public double[][] getData() {
        // This costs rows times columns getEntry calls, and under the default getEntry each call
        // is a full product.
        final double[][] data = new double[getRows()][getColumns()];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                data[i][j] = getEntry(i, j);
            }
        }
        return data;
    }

    public double[] getRow(int row) {
        final double[] out = new double[getColumns()];
        for (int j = 0; j < out.length; j++) {
            out[j] = getEntry(row, j);
        }
        return out;
    }

    public double[] getColumn(int column) {
        final double[] out = new double[getRows()];
        for (int i = 0; i < out.length; i++) {
            out[i] = getEntry(i, column);
        }
        return out;
    }

    public EventHandlerRef multiply(EventHandlerRef m) {
        final int rows = getRows();
        final int inner = getColumns();
        // The inner dimensions must agree: a 2 by 3 times a 3 by 4 gives a 2 by 4. A mismatch
        // throws before any work is done.
        if (m.getRowDimension() != inner) {
            throw new DimensionMismatchException(m.getRowDimension(), inner);
        }
        final int cols = m.getColumnDimension();
        final double[][] out = new double[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                double sum = 0;
                // This is the dot product of row i of this matrix with column j of m.
                for (int k = 0; k < inner; k++) {
                    sum += getEntry(i, k) * m.getEntry(k, j);
                }
                out[i][j] = sum;
            }
        }
        return new RealMatrixImpl(out, false);
    }

    public EventHandlerRef transpose() {
        final double[][] out = new double[getColumns()][getRows()];
        // Entry (i, j) lands at (j, i), so a 2 by 3 becomes a 3 by 2.
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out[j][i] = getEntry(i, j);
            }
        }
        return new RealMatrixImpl(out, false);
    }

    public double[] operate(double[] v) {
        final int cols = getColumns();
        // The vector's length must equal the column count; the result has one entry per row.
        if (v.length != cols) {
            throw new DimensionMismatchException(v.length, cols);
        }
        final double[] out = new double[getRows()];
        for (int i = 0; i < out.length; i++) {
            double sum = 0;
            for (int j = 0; j < cols; j++) {
                sum += getEntry(i, j) * v[j];
            }
            out[i] = sum;
        }
        return out;
    }

    public DataSource operate(DataSource v) {
        // The vector is read as an array, multiplied, and the result wrapped as a new vector.
        return new ArrayDataSource(operate(v.toArray()), false);
    }

    /**
     * This is the largest sum of absolute values down a column. Columns (1, -2) and (3, 0) give
     * sums 3 and 3, so the result is 3; a matrix with no columns gives 0.
     */
    public double norm() {
        double max = 0;
        for (int j = 0; j < getColumns(); j++) {
            double sum = 0;
            for (int i = 0; i < getRows(); i++) {
                sum += Math.abs(getEntry(i, j));
            }
            max = Math.max(max, sum);
        }
        return max;
    }

    public EventHandlerRef subMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        checkRange(startRow, endRow, startColumn, endColumn);
        // Both ends are inclusive: rows 1 to 2 and columns 0 to 2 give a 2 by 3 result.
        final double[][] out = new double[endRow - startRow + 1][endColumn - startColumn + 1];
        copySubMatrix(startRow, endRow, startColumn, endColumn, out);
        return new RealMatrixImpl(out, false);
    }

    public void copySubMatrix(int startRow, int endRow, int startColumn, int endColumn, double[][] destination) {
        checkRange(startRow, endRow, startColumn, endColumn);
        final int rows = endRow - startRow + 1;
        final int cols = endColumn - startColumn + 1;
        // The destination may be larger than the range; the length of its first row stands for its
        // width.
        if (destination.length < rows || destination[0].length < cols) {
            throw new DimensionMismatchException(destination.length, rows);
        }
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                destination[i][j] = getEntry(startRow + i, startColumn + j);
            }
        }
    }

    public double visitSubMatrix(ValueListener visitor, int startRow, int endRow, int startColumn, int endColumn) {
        checkRange(startRow, endRow, startColumn, endColumn);
        // The visitor is told the full size and the range before the first entry, then gets the
        // entries row by row, left to right. Its default value becomes the result.
        visitor.onRange(getRows(), getColumns(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                visitor.onEvent(i, j, getEntry(i, j));
            }
        }
        return visitor.getDefaultValue();
    }

    private void checkRange(int startRow, int endRow, int startColumn, int endColumn) {
        // This rejects negative starts, ends before starts, and ends past the last index. A matrix
        // with no rows or columns rejects every range.
        if (startRow < 0 || endRow < startRow || endRow >= getRows()) {
            throw new IndexOutOfBoundsException(startRow + ".." + endRow);
        }
        if (startColumn < 0 || endColumn < startColumn || endColumn >= getColumns()) {
            throw new IndexOutOfBoundsException(startColumn + ".." + endColumn);
        }
    }

    @Override
    public String toString() {
        // The rows print as nested brackets, for example [[1.0, 2.0], [3.0, 4.0]].
        return java.util.Arrays.deepToString(getData());
    }
}
