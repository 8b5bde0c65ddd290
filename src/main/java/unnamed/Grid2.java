package unnamed;

public interface Grid2 extends BinaryOp {

    int rows();

    int cols();

    /**
     * Fetches the value at the given position.
     * 
     * @param row The row index.
     * @param col The column index.
     * @return The value of the cell.
     */
    BinaryNode cell(int row, int col);


    boolean isSet(int row, int col);
}
