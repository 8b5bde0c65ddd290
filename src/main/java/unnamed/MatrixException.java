package unnamed;

/**
 * A matrix whose row or column count differs from the expected one.
 */
public class MatrixException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    public MatrixException(int wrongRows, int wrongColumns, int expectedRows, int expectedColumns) {
        super(LocalizedFormats.INSUFFICIENT_DIMENSION, Integer.valueOf(wrongRows), Integer.valueOf(wrongColumns),
                Integer.valueOf(expectedRows), Integer.valueOf(expectedColumns));
    }
}
