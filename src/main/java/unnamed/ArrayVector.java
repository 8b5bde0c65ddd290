package unnamed;

/**
 * A real vector held in an array, as {@link ArrayDataSource}.
 */
public class ArrayVector extends ArrayDataSource {

    private static final long serialVersionUID = 1L;

    public ArrayVector(double[] v) {
        super(v);
    }

    public ArrayVector(double[] v, boolean copyArray) {
        super(v, copyArray);
    }
}
