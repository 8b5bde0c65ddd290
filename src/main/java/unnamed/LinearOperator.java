package unnamed;

/**
 * A linear operator on real vectors, such as a matrix or a preconditioner.
 */
public interface LinearOperator {

    int getRowCount();

    int getColumnCount();

    DataSource operate(DataSource x);
}
