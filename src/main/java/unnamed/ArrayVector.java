package unnamed;

/**
 * The weights of a least-squares problem's observations, one a row, held as a {@link DiagonalMatrix}.
 */
public class ArrayVector extends DiagonalMatrix {

    private static final long serialVersionUID = 1L;

    public ArrayVector(double[] v) {
        super(v);
    }
}
