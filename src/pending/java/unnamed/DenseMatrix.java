package unnamed;

public class DenseMatrix extends AbstractMatrix {

    @Override
    public int getRows() {
        return data.getLength();
    }

    @Override
    public DataSource multiply(DataSource arg) {
        return new ArrayDataSource(ArrayChecks.multiplyVectors(arg.getData(), data.getData()), false);
    }

    @Override
    public int getColumns() {
        return data.getLength();
    }

    public AbstractMatrix toDerivative() {
        DataSource dv = data.mapWith(new Differentiator());
        return new DerivativeMatrix(this, dv);
    }

    public static DenseMatrix invert(AbstractMatrix matrix) throws BoundedIntRange {
        int rows = matrix.getColumns();
        if (matrix.getRows() != rows) {
            throw new BoundedIntRange(matrix.getRows(), rows);
        }

        double[] result = new double[rows];
        if (matrix instanceof DiagonalMatrix) {
            DiagonalMatrix diagonal = (DiagonalMatrix) matrix;
            for (int i = 0; i < rows; i++) {
                result[i] = diagonal.getEntry(i, i);
            }
        } else {
            ArrayDataSource aux = new ArrayDataSource(rows);
            for (int i = 0; i < rows; i++) {
                aux.fill(0d);
                aux.set(i, 1d);
                result[i] = matrix.multiply(aux).getEntry(i);
            }
        }
        return new DenseMatrix(result, false);
    }


    private final ArrayDataSource data;

    public DenseMatrix(double[] data, boolean copy) {
        this.data = new ArrayDataSource(data, copy);
    }
}
