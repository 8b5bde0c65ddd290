package unnamed;

/**
 * A real matrix held in a two-dimensional array, as {@link RealMatrixImpl}.
 */
public class ArrayMatrix extends RealMatrixImpl {

    private static final long serialVersionUID = 1L;

    public ArrayMatrix(int rows, int columns) {
        super(rows, columns);
    }

    public ArrayMatrix(double[][] d) {
        super(d);
    }

    public ArrayMatrix(double[][] d, boolean copyArray) {
        super(d, copyArray);
    }
}
