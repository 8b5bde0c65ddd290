package unnamed;

/**
 * A real matrix: its dimensions, entries, products and sub-matrices.
 */
public interface EventHandlerRef extends LinearOperator {

    int getRowDimension();

    int getColumnDimension();

    /** The number of rows, as {@link #getRowDimension()}. */
    int getRowCount();

    /** The number of columns, as {@link #getColumnDimension()}. */
    int getColumnCount();

    /** The number of rows, as {@link #getRowDimension()}. */
    int width();

    /** The number of columns, as {@link #getColumnDimension()}. */
    int size();

    double getEntry(int row, int column);

    void setEntry(int row, int column, double value);

    EventHandlerRef copy();

    double[][] getData();

    double[] getRow(int row);

    double[] getColumn(int column);

    EventHandlerRef multiply(EventHandlerRef m);

    EventHandlerRef transpose();

    double[] operate(double[] v);

    DataSource operate(DataSource v);

    /** The maximum absolute column sum. */
    double norm();

    EventHandlerRef subMatrix(int startRow, int endRow, int startColumn, int endColumn);

    void copySubMatrix(int startRow, int endRow, int startColumn, int endColumn, double[][] destination);

    double visitSubMatrix(ValueListener visitor, int startRow, int endRow, int startColumn, int endColumn);
}
