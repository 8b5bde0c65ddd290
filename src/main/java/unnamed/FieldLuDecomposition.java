package unnamed;

/**
 * The LU decomposition, with row pivoting, of a square matrix of field elements: the field kin of
 * {@link Decomposition}. The arithmetic is exact, so the pivot of a column is its first entry
 * that is not zero.
 */
public class FieldLuDecomposition<T extends Element3<T>> {

    private final FieldContext<T> field;

    /** L below the diagonal (its unit diagonal left out), U on and above it. */
    private final T[][] lu;

    /** The row of the matrix that each row of the decomposition holds. */
    private final int[] pivot;

    /** Whether the rows were swapped an even number of times. */
    private boolean even;

    private boolean singular;

    public FieldLuDecomposition(GenericMatrix<T> matrix) throws NonSquareMatrixException {
        final int m = matrix.width();
        if (m != matrix.size()) {
            throw new NonSquareMatrixException(m, matrix.size());
        }
        field = matrix.getField();
        lu = matrix.getData();
        pivot = new int[m];
        for (int row = 0; row < m; row++) {
            pivot[row] = row;
        }
        even = true;
        final T zero = field.getZero();
        for (int col = 0; col < m; col++) {
            for (int row = 0; row < m; row++) {
                final int last = Math.min(row, col);
                T sum = lu[row][col];
                for (int i = 0; i < last; i++) {
                    sum = sum.subtract(lu[row][i].multiply(lu[i][col]));
                }
                lu[row][col] = sum;
            }
            int nonZero = col;
            while (nonZero < m && lu[nonZero][col].equals(zero)) {
                nonZero++;
            }
            if (nonZero == m) {
                singular = true;
                return;
            }
            if (nonZero != col) {
                final T[] tmp = lu[nonZero];
                lu[nonZero] = lu[col];
                lu[col] = tmp;
                final int p = pivot[nonZero];
                pivot[nonZero] = pivot[col];
                pivot[col] = p;
                even = !even;
            }
            final T diagonal = lu[col][col];
            for (int row = col + 1; row < m; row++) {
                lu[row][col] = lu[row][col].divide(diagonal);
            }
        }
    }

    /** @return the determinant: the product of U's diagonal, its sign that of the row swaps */
    public T getDeterminant() {
        if (singular) {
            return field.getZero();
        }
        T determinant = even ? field.getOne() : field.getOne().negate();
        for (int i = 0; i < lu.length; i++) {
            determinant = determinant.multiply(lu[i][i]);
        }
        return determinant;
    }

    /** @return the inverse of the matrix, as the operator that solves its systems */
    public ShapeTracker<T> getInverse() {
        return new ShapeTracker<T>(field, lu, pivot, singular);
    }
}
