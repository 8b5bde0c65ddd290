/*
 * Declares a matrix whose entries are of type T, bound to Element3 of itself, and extends Sized.
 * Besides entry, row, column and sub-matrix access and arithmetic returning new GenericMatrix or
 * FieldVector results, it declares reductions over a Buffer<T> or a TileStore<T>. getField links
 * the matrix to its FieldContext.
 */
package unnamed;

public interface GenericMatrix<T extends Element3<T>>
        extends Sized {

    /**
     * setEntry, addEntry and putEntry share the (row, column, value) shape, and each declares
     * RangeException.
     */
    void setEntry(int row, int column, T value) throws RangeException;

    void addEntry(int row, int column, T increment) throws RangeException;

    void putEntry(int row, int column, T value) throws RangeException;

    /**
     * setSubMatrix has three overloads: one places a GenericMatrix at a row, one takes start and
     * end row arrays with a T[][], and one takes four ints with a T[][].
     */
    void setSubMatrix(int row, GenericMatrix<T> block) throws MatrixException, RangeException;

    GenericMatrix<T> multiply(GenericMatrix<T> subMatrix) throws MatrixException;

    /**
     * operate has two overloads, this one on a T[] and one on a FieldVector<T>. Both declare
     * DimensionMismatchException, as preMultiply does.
     */
    T[] operate(T[] v) throws DimensionMismatchException;

    /**
     * blockEntry, blockValue and blockMax take a Buffer<T> plus position and size ints and declare
     * AbstractSampler and RangeException. elementOf, sum and blockMin take only the buffer.
     */
    T blockEntry(Buffer<T> buffer, int row, int column, int blockSize, int position) throws AbstractSampler, RangeException;

    T elementOf(Buffer<T> buffer);

    T blockValue(Buffer<T> buffer, int x, int y, int width, int height) throws RangeException, AbstractSampler;

    T blockMax(Buffer<T> buffer, int x, int y, int width, int length) throws AbstractSampler, RangeException;

    void setSubMatrix(int[] startRow, int[] endRow, T subMatrix[][]) throws MatrixException, IllegalStateFailure, NullArgumentException2, RangeException;

    T[] preMultiply(T[] v) throws DimensionMismatchException;

    T[][] getData();

    /**
     * tileValue, reduce and tileMin take only a TileStore<T>. tileReduce, tileEntry and
     * extractTile add four ints and declare RangeException and AbstractSampler.
     */
    T tileValue(TileStore<T> tile);

    FieldVector<T> getColumnVector(int column) throws RangeException;

    T[] getColumn(int column) throws RangeException;

    T reduce(TileStore<T> tile);

    GenericMatrix<T> extractRows(int rows) throws RangeException;

    GenericMatrix<T> subMatrix(int x, int y, int blockSize1, int blockSize2) throws AbstractSampler, RangeException;

    GenericMatrix<T> subtract(GenericMatrix<T> matrix) throws DimensionMismatchException;

    FieldVector<T> getRowVector(int row) throws RangeException;

    void setColumn(int column, T[] data) throws MatrixException, RangeException;

    void setSubMatrix(int x, int y, int blockSize, int length, T[][] entries) throws MatrixException, AbstractSampler, RangeException;

    T sum(Buffer<T> tile);

    GenericMatrix<T> copy();

    T blockMin(Buffer<T> tile);
    
    GenericMatrix<T> rowMatrix(int index) throws RangeException;

    /**
     * power and determinant both declare NonSquareMatrixException, and power also declares
     * NotPositiveException for its int argument.
     */
    GenericMatrix<T> power(int p) throws NonSquareMatrixException, NotPositiveException;

    T determinant() throws NonSquareMatrixException;

    T tileMin(TileStore<T> tile);

    T tileReduce(TileStore<T> tile,int a,int b,int c,int d) throws AbstractSampler, RangeException;

    GenericMatrix<T> shift(T data);

    void setEntries(T[][] entries, int startRow,int startColumn) throws DimensionMismatchException, RangeException, IllegalStateFailure, NullArgumentException2;

    GenericMatrix<T> transpose();

    GenericMatrix<T> hadamard(GenericMatrix<T> m) throws DimensionMismatchException;

    T getEntry(int row, int column) throws RangeException;

    T tileEntry(TileStore<T> tile, int a,int b,int c,int d) throws RangeException, AbstractSampler;

    void setColumnVector(int column, FieldVector<T> vector) throws MatrixException, RangeException;

    FieldVector<T> multiplyVector(FieldVector<T> v) throws DimensionMismatchException;

    void setRowVector(int row, FieldVector<T> vector) throws MatrixException, RangeException;

    GenericMatrix<T> resize(int row, int column) throws ParametricDistribution;

    FieldVector<T> operate(FieldVector<T> v) throws DimensionMismatchException;

    GenericMatrix<T> getSubMatrix(int[] row, int[] column) throws IllegalStateFailure, NullArgumentException2, RangeException;

    void setRow(int row, T[] data) throws MatrixException, RangeException;

    GenericMatrix<T> add(GenericMatrix<T> matrix) throws MatrixException;
    
    T[] getRow(int row) throws RangeException;

    GenericMatrix<T> scale(T data);

    FieldContext<T> getField();

    void setBlock(int index, GenericMatrix<T> subMatrix) throws MatrixException, RangeException;
    
    T extractTile(TileStore<T> tile,int a,int b,int c,int d) throws AbstractSampler, RangeException;

}
