package unnamed;

/**
 * The square root of a diagonal operator: the same dimensions as its parent, and its own diagonal.
 */
public class DerivativeMatrix extends AbstractMatrix {

    private final AbstractMatrix parent;

    private final DataSource diagonal;

    public DerivativeMatrix(AbstractMatrix parent, DataSource diagonal) {
        this.parent = parent;
        this.diagonal = diagonal;
    }

    public int getRows() {
        return parent.getRows();
    }

    public int getColumns() {
        return parent.getColumns();
    }

    @Override
    public DataSource multiply(DataSource x) {
        return new ArrayDataSource(ArrayChecks.multiplyVectors(x.toArray(), diagonal.toArray()), false);
    }
}
