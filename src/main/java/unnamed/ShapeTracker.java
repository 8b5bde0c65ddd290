package unnamed;

import java.lang.reflect.Array;

/**
 * The inverse of a square matrix of field elements, applied through its LU decomposition (see
 * {@link FieldLuDecomposition}): A<sup>-1</sup>b is the solution x of Ax = b.
 */
public class ShapeTracker<T extends Element3<T>> {

    private final FieldContext<T> field;
    private final T[][] lu;
    private final int[] pivot;
    private final boolean singular;

    ShapeTracker(FieldContext<T> field, T[][] lu, int[] pivot, boolean singular) {
        this.field = field;
        this.lu = lu;
        this.pivot = pivot;
        this.singular = singular;
    }

    /** @return the solution x of Ax = b */
    @SuppressWarnings("unchecked")
    public ElementVector<T> apply(FieldVector<T> b) throws DimensionMismatchException, SingularMatrixException {
        final int m = pivot.length;
        if (b.getDimension() != m) {
            throw new DimensionMismatchException(b.getDimension(), m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        final T[] x = (T[]) Array.newInstance(field.getFieldType(), m);
        for (int row = 0; row < m; row++) {
            x[row] = b.getEntry(pivot[row]);
        }
        // Solve LY = b.
        for (int col = 0; col < m; col++) {
            for (int i = col + 1; i < m; i++) {
                x[i] = x[i].subtract(x[col].multiply(lu[i][col]));
            }
        }
        // Solve UX = Y.
        for (int col = m - 1; col >= 0; col--) {
            x[col] = x[col].divide(lu[col][col]);
            for (int i = 0; i < col; i++) {
                x[i] = x[i].subtract(x[col].multiply(lu[i][col]));
            }
        }
        return new ElementVector<T>(x, false);
    }

    /** @return the solution X of AX = B, column by column */
    public GenericMatrix<T> multiply(GenericMatrix<T> b) throws DimensionMismatchException, SingularMatrixException {
        if (b.width() != pivot.length) {
            throw new DimensionMismatchException(b.width(), pivot.length);
        }
        final GenericMatrix<T> x = new FieldDenseMatrix<T>(field, pivot.length, b.size());
        for (int col = 0; col < b.size(); col++) {
            x.setColumnVector(col, apply(b.getColumnVector(col)));
        }
        return x;
    }
}
