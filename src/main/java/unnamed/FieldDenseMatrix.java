/*
 * Keeps the entries in a rectangular T[][] whose rows are checked at construction to share one
 * length, so data[0].length is the column count; each index-taking method validates through
 * checkRow or checkColumn before touching the array. The arithmetic methods (add, subtract,
 * hadamard, shift, scale, multiply, transpose, resize and sub-matrix extraction) fill a freshly
 * zeroed matrix and leave this one unchanged, while the set methods write in place. power builds
 * on multiply, determinant hands the matrix to FieldLuDecomposition, and the public visitor
 * methods all go through two private walk methods that visit a checked range row by row.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * A matrix of field elements held in a two-dimensional array, row by row: the field kin of
 * {@link RealMatrixImpl}. As for the real matrices, {@link #width()} is the number of rows and
 * {@link #size()} the number of columns. The visitors walk the entries row by row.
 */
public class FieldDenseMatrix<T extends Element3<T>> implements GenericMatrix<T> {

    /**
     * Supplies zero, one and the runtime element class; generic arrays cannot be created directly,
     * so buildArray needs that class for Array.newInstance.
     */
    private final FieldContext<T> field;

    /**
     * Rows of equal, non-zero length; when built with copyArray false this is the caller's own
     * array, so writes on either side show on the other.
     */
    private final T[][] data;

    /** A matrix of zeros. */
    public FieldDenseMatrix(FieldContext<T> field, int rows, int columns) throws NotPositiveException {
        // Reports the first non-positive dimension: rows when rows < 1, otherwise columns, so (3,
        // 0) reports 0.
        if (rows < 1 || columns < 1) {
            throw new NotPositiveException(Integer.valueOf(rows < 1 ? rows : columns));
        }
        this.field = field;
        data = buildArray(field, rows, columns);
    }

    /**
     * Rejects null, empty or ragged input before reading d[0][0], because the field has to be
     * taken from an element when no FieldContext is passed.
     */
    public FieldDenseMatrix(T[][] d, boolean copyArray) {
        if (d == null) {
            throw new NullArgumentException2();
        }
        if (d.length == 0 || d[0].length == 0) {
            throw new NoDataException();
        }
        // Each row is compared with row 0, so row lengths {3, 2} throw with (2, 3).
        for (int i = 1; i < d.length; i++) {
            if (d[i].length != d[0].length) {
                throw new DimensionMismatchException(d[i].length, d[0].length);
            }
        }
        field = d[0][0].getField();
        // With copying, each row gets a new array but the element objects themselves are shared;
        // without it, d is wrapped as it is.
        if (copyArray) {
            data = buildArray(field, d.length, d[0].length);
            for (int i = 0; i < d.length; i++) {
                System.arraycopy(d[i], 0, data[i], 0, d[i].length);
            }
        } else {
            data = d;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Element3<T>> T[][] buildArray(FieldContext<T> field, int rows, int columns) {
        // Array.newInstance with the field's element class gives a real rows x columns T[][]; each
        // row is then filled with zero so that no entry starts as null.
        final T[][] array = (T[][]) Array.newInstance(field.getFieldType(), rows, columns);
        for (T[] row : array) {
            Arrays.fill(row, field.getZero());
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    private T[] buildArray(int length) {
        // One-dimensional form of the helper above, used for vector results so that they start as
        // zeros with the field's element type.
        final T[] array = (T[]) Array.newInstance(field.getFieldType(), length);
        Arrays.fill(array, field.getZero());
        return array;
    }

    private void checkRow(int row) {
        if (row < 0 || row >= data.length) {
            // The message gives the allowed range as 0 through the last row index.
            throw new RangeException(Integer.valueOf(row), Integer.valueOf(0), Integer.valueOf(data.length - 1));
        }
    }

    private void checkColumn(int column) {
        if (column < 0 || column >= data[0].length) {
            throw new RangeException(Integer.valueOf(column), Integer.valueOf(0), Integer.valueOf(data[0].length - 1));
        }
    }

    /**
     * Both ends are inclusive and each end is checked on its own before their order, so rows (2,
     * 1) on a 3-row matrix pass the row checks and fail on the order.
     */
    private void checkRange(int startRow, int endRow, int startColumn, int endColumn) {
        checkRow(startRow);
        checkRow(endRow);
        if (endRow < startRow) {
            throw new AbstractSampler(Integer.valueOf(endRow), Integer.valueOf(startRow), true);
        }
        checkColumn(startColumn);
        checkColumn(endColumn);
        if (endColumn < startColumn) {
            throw new AbstractSampler(Integer.valueOf(endColumn), Integer.valueOf(startColumn), true);
        }
    }

    /**
     * Selected indices may repeat or come in any order; only null, empty arrays and out-of-range
     * indices are rejected.
     */
    private void checkSelection(int[] rows, int[] columns) {
        if (rows == null || columns == null) {
            throw new NullArgumentException2();
        }
        if (rows.length == 0 || columns.length == 0) {
            throw new IllegalStateFailure();
        }
        for (int row : rows) {
            checkRow(row);
        }
        for (int column : columns) {
            checkColumn(column);
        }
    }

    /**
     * Guards the entry-by-entry operations; the exception lists the other matrix's dimensions
     * first, then this one's.
     */
    private void checkSameSize(GenericMatrix<T> m) {
        if (m.width() != width() || m.size() != size()) {
            throw new MatrixException(m.width(), m.size(), width(), size());
        }
    }

    /** @return whether the matrix holds no entry */
    public boolean isEmpty() {
        return data.length == 0 || data[0].length == 0;
    }

    public int size() {
        return data[0].length;
    }

    public int width() {
        return data.length;
    }

    public FieldContext<T> getField() {
        return field;
    }

    /**
     * copy and getData both go through the copying constructor, so the caller gets new row arrays
     * while the element objects stay shared.
     */
    public GenericMatrix<T> copy() {
        return new FieldDenseMatrix<T>(data, true);
    }

    public T[][] getData() {
        return new FieldDenseMatrix<T>(data, true).data;
    }

    public T getEntry(int row, int column) {
        checkRow(row);
        checkColumn(column);
        return data[row][column];
    }

    public void setEntry(int row, int column, T value) {
        checkRow(row);
        checkColumn(column);
        data[row][column] = value;
    }

    public void addEntry(int row, int column, T increment) {
        checkRow(row);
        checkColumn(column);
        // The entry is replaced by the sum that add returns and is stored back in the array.
        data[row][column] = data[row][column].add(increment);
    }

    public void putEntry(int row, int column, T value) {
        setEntry(row, column, value);
    }

    /**
     * Entries of m are read through getEntry, so m may be any GenericMatrix implementation of the
     * same dimensions.
     */
    public GenericMatrix<T> add(GenericMatrix<T> m) {
        checkSameSize(m);
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                out.data[i][j] = data[i][j].add(m.getEntry(i, j));
            }
        }
        return out;
    }

    public GenericMatrix<T> subtract(GenericMatrix<T> m) {
        checkSameSize(m);
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                out.data[i][j] = data[i][j].subtract(m.getEntry(i, j));
            }
        }
        return out;
    }

    /** @return the product of the entries of the two matrices, entry by entry */
    public GenericMatrix<T> hadamard(GenericMatrix<T> m) {
        checkSameSize(m);
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                // For [[1,2],[3,4]] and [[5,6],[7,8]] the result is [[5,12],[21,32]], entry by
                // entry and not the matrix product.
                out.data[i][j] = data[i][j].multiply(m.getEntry(i, j));
            }
        }
        return out;
    }

    /** @return this matrix with the value added to each entry */
    public GenericMatrix<T> shift(T d) {
        // shift and scale apply the same value to every entry into a new matrix, so the receiver
        // keeps its values.
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                out.data[i][j] = data[i][j].add(d);
            }
        }
        return out;
    }

    /** @return this matrix with each entry multiplied by the value */
    public GenericMatrix<T> scale(T d) {
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                out.data[i][j] = data[i][j].multiply(d);
            }
        }
        return out;
    }

    /**
     * Each out[i][j] is the sum over k of this[i][k] times m[k][j], starting from the field's
     * zero; a 2x3 times a 3x4 gives a 2x4 with three products per entry.
     */
    public GenericMatrix<T> multiply(GenericMatrix<T> m) {
        if (size() != m.width()) {
            throw new MatrixException(m.width(), m.size(), size(), m.size());
        }
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, width(), m.size());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < m.size(); j++) {
                T sum = field.getZero();
                for (int k = 0; k < size(); k++) {
                    sum = sum.add(data[i][k].multiply(m.getEntry(k, j)));
                }
                out.data[i][j] = sum;
            }
        }
        return out;
    }

    /**
     * Square-and-multiply from the identity: p = 5 (binary 101) multiplies the result by A,
     * squares to A^2, squares to A^4, then multiplies by A^4, giving A^5; p = 0 returns the
     * identity.
     */
    public GenericMatrix<T> power(int p) {
        if (width() != size()) {
            throw new NonSquareMatrixException(width(), size());
        }
        if (p < 0) {
            throw new NotPositiveException(Integer.valueOf(p));
        }
        GenericMatrix<T> result = new FieldDenseMatrix<T>(field, width(), size());
        for (int i = 0; i < width(); i++) {
            result.setEntry(i, i, field.getOne());
        }
        GenericMatrix<T> square = this;
        for (int e = p; e > 0; e >>= 1) {
            if ((e & 1) != 0) {
                result = result.multiply(square);
            }
            // Skips the squaring after the highest set bit, whose square would never be used.
            if (e > 1) {
                square = square.multiply(square);
            }
        }
        return result;
    }

    public T determinant() {
        if (width() != size()) {
            throw new NonSquareMatrixException(width(), size());
        }
        // The decomposition works on a copy taken through getData, so this matrix is left
        // unchanged.
        return new FieldLuDecomposition<T>(this).getDeterminant();
    }

    public GenericMatrix<T> transpose() {
        // The result has size() rows and width() columns, and entry (i, j) moves to (j, i).
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, size(), width());
        for (int i = 0; i < width(); i++) {
            for (int j = 0; j < size(); j++) {
                out.data[j][i] = data[i][j];
            }
        }
        return out;
    }

    /** @return a matrix of the given dimensions, holding the entries that the two share */
    public GenericMatrix<T> resize(int row, int column) {
        if (row < 1 || column < 1) {
            throw new ParametricDistribution(Integer.valueOf(row < 1 ? row : column));
        }
        // The result starts as zeros, so a larger target is zero-padded; resizing a 3x3 to 2x4
        // copies 2 rows of 3 entries and leaves column 3 at zero.
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, row, column);
        for (int i = 0; i < Math.min(row, width()); i++) {
            System.arraycopy(data[i], 0, out.data[i], 0, Math.min(column, size()));
        }
        return out;
    }

    /**
     * Matrix times column vector: out[i] is row i dotted with v, so v needs size() entries and the
     * result has width() entries.
     */
    public T[] operate(T[] v) {
        if (v.length != size()) {
            throw new DimensionMismatchException(v.length, size());
        }
        final T[] out = buildArray(width());
        for (int i = 0; i < width(); i++) {
            T sum = field.getZero();
            for (int j = 0; j < size(); j++) {
                sum = sum.add(data[i][j].multiply(v[j]));
            }
            out[i] = sum;
        }
        return out;
    }

    public FieldVector<T> operate(FieldVector<T> v) {
        return new ElementVector<T>(operate(v.toArray()), false);
    }

    /** @return the product of the row vector and this matrix */
    public T[] preMultiply(T[] v) {
        // v needs one entry per row, and out[j] sums v[i] times data[i][j] down column j.
        if (v.length != width()) {
            throw new DimensionMismatchException(v.length, width());
        }
        final T[] out = buildArray(size());
        for (int j = 0; j < size(); j++) {
            T sum = field.getZero();
            for (int i = 0; i < width(); i++) {
                sum = sum.add(v[i].multiply(data[i][j]));
            }
            out[j] = sum;
        }
        return out;
    }

    /** @return the product of the row vector and this matrix */
    public FieldVector<T> multiplyVector(FieldVector<T> v) {
        return new ElementVector<T>(preMultiply(v.toArray()), false);
    }

    public T[] getRow(int row) {
        checkRow(row);
        // The row is cloned, so writing into the returned array leaves the matrix unchanged.
        return data[row].clone();
    }

    public T[] getColumn(int column) {
        checkColumn(column);
        final T[] out = buildArray(width());
        for (int i = 0; i < width(); i++) {
            out[i] = data[i][column];
        }
        return out;
    }

    public void setRow(int row, T[] d) {
        checkRow(row);
        if (d.length != size()) {
            throw new MatrixException(1, d.length, 1, size());
        }
        // The values are copied into the existing row array rather than d itself being stored, so
        // later changes to d do not reach the matrix.
        System.arraycopy(d, 0, data[row], 0, d.length);
    }

    public void setColumn(int column, T[] d) {
        checkColumn(column);
        if (d.length != width()) {
            throw new MatrixException(d.length, 1, width(), 1);
        }
        for (int i = 0; i < width(); i++) {
            data[i][column] = d[i];
        }
    }

    public FieldVector<T> getRowVector(int row) {
        return new ElementVector<T>(getRow(row), false);
    }

    public FieldVector<T> getColumnVector(int column) {
        return new ElementVector<T>(getColumn(column), false);
    }

    public void setRowVector(int row, FieldVector<T> vector) {
        setRow(row, vector.toArray());
    }

    public void setColumnVector(int column, FieldVector<T> vector) {
        setColumn(column, vector.toArray());
    }

    /** @return the row as a matrix of one row */
    public GenericMatrix<T> rowMatrix(int index) {
        // getRow has already checked the index and cloned the row, so that clone becomes the
        // single row directly.
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, 1, size());
        out.data[0] = getRow(index);
        return out;
    }

    /** @return the first rows of the matrix */
    public GenericMatrix<T> extractRows(int rows) {
        // Checking rows - 1 requires 1 <= rows <= width(); extractRows(2) then copies rows 0 and 1
        // with all columns.
        checkRow(rows - 1);
        return subMatrix(0, rows - 1, 0, size() - 1);
    }

    public GenericMatrix<T> subMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        checkRange(startRow, endRow, startColumn, endColumn);
        // The counts are inclusive: rows 1 to 3 and columns 0 to 0 give a 3x1 result.
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, endRow - startRow + 1, endColumn - startColumn + 1);
        for (int i = startRow; i <= endRow; i++) {
            System.arraycopy(data[i], startColumn, out.data[i - startRow], 0, endColumn - startColumn + 1);
        }
        return out;
    }

    public GenericMatrix<T> getSubMatrix(int[] rows, int[] columns) {
        checkSelection(rows, columns);
        final FieldDenseMatrix<T> out = new FieldDenseMatrix<T>(field, rows.length, columns.length);
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {
                // Entries are picked by index pairs, so rows {2, 0} yields row 2 and then row 0.
                out.data[i][j] = data[rows[i]][columns[j]];
            }
        }
        return out;
    }

    /** Sets the entries of the selected rows and columns from the array. */
    public void setSubMatrix(int[] rows, int[] columns, T[][] subMatrix) {
        checkSelection(rows, columns);
        // Only the first row of subMatrix is measured for the column count.
        if (subMatrix.length != rows.length || subMatrix[0].length != columns.length) {
            throw new MatrixException(subMatrix.length, subMatrix[0].length, rows.length, columns.length);
        }
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {
                data[rows[i]][columns[j]] = subMatrix[i][j];
            }
        }
    }

    /** Sets the entries of the rows and columns of the ranges, both ends included, from the array. */
    public void setSubMatrix(int startRow, int endRow, int startColumn, int endColumn, T[][] entries) {
        checkRange(startRow, endRow, startColumn, endColumn);
        final int rows = endRow - startRow + 1;
        final int columns = endColumn - startColumn + 1;
        if (entries.length != rows || entries[0].length != columns) {
            throw new MatrixException(entries.length, entries[0].length, rows, columns);
        }
        setEntries(entries, startRow, startColumn);
    }

    /** Sets the entries from the given row and column on from the array. */
    public void setEntries(T[][] entries, int startRow, int startColumn) {
        if (entries == null) {
            throw new NullArgumentException2();
        }
        if (entries.length == 0 || entries[0].length == 0) {
            throw new IllegalStateFailure();
        }
        for (T[] row : entries) {
            if (row.length != entries[0].length) {
                throw new DimensionMismatchException(row.length, entries[0].length);
            }
        }
        // After checking the block itself, this checks where it lands: a 2x2 block at (1, 1)
        // covers rows and columns 1 to 2, so the matrix needs at least 3 of each.
        checkRange(startRow, startRow + entries.length - 1, startColumn, startColumn + entries[0].length - 1);
        for (int i = 0; i < entries.length; i++) {
            System.arraycopy(entries[i], 0, data[startRow + i], startColumn, entries[i].length);
        }
    }

    /** Sets the rows from the given one on from the block, which has as many columns. */
    public void setSubMatrix(int row, GenericMatrix<T> block) {
        // The block's rows must fit below the start row, so a 2-row block at row 3 needs width()
        // >= 5; the size test runs before checkRow.
        if (block.size() != size() || row + block.width() > width()) {
            throw new MatrixException(block.width(), block.size(), width() - row, size());
        }
        checkRow(row);
        setEntries(block.getData(), row, 0);
    }

    /** Sets the columns from the given one on from the block, which has as many rows. */
    public void setBlock(int index, GenericMatrix<T> subMatrix) {
        // The block's columns must fit from the start column on, so a 3-column block at index 2
        // needs size() >= 5.
        if (subMatrix.width() != width() || index + subMatrix.size() > size()) {
            throw new MatrixException(subMatrix.width(), subMatrix.size(), width(), size() - index);
        }
        checkColumn(index);
        setEntries(subMatrix.getData(), 0, index);
    }

    /** Shows the visitor the entries of the ranges, row by row, and returns its value. */
    private T walk(Buffer<T> visitor, int startRow, int endRow, int startColumn, int endColumn) {
        checkRange(startRow, endRow, startColumn, endColumn);
        // The visitor is told the full dimensions and the range before any entry, then receives
        // each entry with its indices; its getValue becomes the result.
        visitor.applyRange(width(), size(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                visitor.setElement(i, j, data[i][j]);
            }
        }
        return visitor.getValue();
    }

    /** Has the visitor change the entries of the ranges, row by row, and returns its value. */
    private T walk(TileStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn) {
        checkRange(startRow, endRow, startColumn, endColumn);
        visitor.fill(width(), size(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                // Whatever setTile returns is stored back into the entry, which lets this visitor
                // rewrite the matrix in place.
                data[i][j] = visitor.setTile(i, j, data[i][j]);
            }
        }
        return visitor.getTile();
    }

    /**
     * This and the other public visitor methods only choose the range (the whole matrix or the one
     * given) and the visitor kind; all of them visit in the same row-by-row order.
     */
    public T elementOf(Buffer<T> buffer) {
        return walk(buffer, 0, width() - 1, 0, size() - 1);
    }

    public T sum(Buffer<T> tile) {
        return walk(tile, 0, width() - 1, 0, size() - 1);
    }

    public T blockMin(Buffer<T> tile) {
        return walk(tile, 0, width() - 1, 0, size() - 1);
    }

    public T blockEntry(Buffer<T> buffer, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(buffer, startRow, endRow, startColumn, endColumn);
    }

    public T blockValue(Buffer<T> buffer, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(buffer, startRow, endRow, startColumn, endColumn);
    }

    public T blockMax(Buffer<T> buffer, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(buffer, startRow, endRow, startColumn, endColumn);
    }

    public T tileValue(TileStore<T> tile) {
        return walk(tile, 0, width() - 1, 0, size() - 1);
    }

    public T reduce(TileStore<T> tile) {
        return walk(tile, 0, width() - 1, 0, size() - 1);
    }

    public T tileMin(TileStore<T> tile) {
        return walk(tile, 0, width() - 1, 0, size() - 1);
    }

    public T tileReduce(TileStore<T> tile, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(tile, startRow, endRow, startColumn, endColumn);
    }

    public T tileEntry(TileStore<T> tile, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(tile, startRow, endRow, startColumn, endColumn);
    }

    public T extractTile(TileStore<T> tile, int startRow, int endRow, int startColumn, int endColumn) {
        return walk(tile, startRow, endRow, startColumn, endColumn);
    }
}
