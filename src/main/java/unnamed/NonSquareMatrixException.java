package unnamed;

/**
 * A matrix whose row count differs from its column count.
 */
public class NonSquareMatrixException extends DimensionMismatchException {

    private static final long serialVersionUID = 1L;

    public NonSquareMatrixException(int rows, int columns) {
        super(columns, rows);
    }
}
