/*
 * Matrix of doubles held in one of two forms: a diagonal in an ArrayDataSource, or a row-major
 * grid of BLOCK_SIZE blocks laid out by allocate. The form is fixed at construction by whether
 * data is null, and the accessors branch on it. The diagonal form answers off-diagonal reads with
 * 0, while the block form maps each (row, column) through blockIndex and offsetInBlock into
 * blocks. invert always returns the diagonal form.
 */
package unnamed;

public class DenseMatrix extends AbstractMatrix {

    /** The side of the square blocks of the block layout. */
    public static final int BLOCK_SIZE = 52;

    @Override
    public int getRows() {
        // In the diagonal form the row count is the diagonal's length, read from data rather than
        // from the rows field.
        return data != null ? data.getLength() : rows;
    }

    @Override
    public DataSource multiply(DataSource arg) {
        if (data == null) {
            // The block form falls back to the inherited operate.
            return operate(arg);
        }
        return new ArrayDataSource(ArrayChecks.multiplyVectors(arg.getData(), data.getData()), false);
    }

    @Override
    public int getColumns() {
        return data != null ? data.getLength() : columns;
    }

    @Override
    public double getEntry(int row, int column) {
        if (data != null) {
            // No bounds check here; off-diagonal positions read 0 without touching storage.
            return row == column ? data.getEntry(row) : 0;
        }
        checkIndex(row, column);
        return blocks[blockIndex(row, column)][offsetInBlock(row, column)];
    }

    @Override
    public void setEntry(int row, int column, double value) {
        if (data == null) {
            checkIndex(row, column);
            blocks[blockIndex(row, column)][offsetInBlock(row, column)] = value;
        } else if (row == column) {
            data.setEntry(row, value);
        } else {
            // The diagonal form has nowhere to store off-diagonal values, so those writes go to
            // the base class.
            super.setEntry(row, column, value);
        }
    }

    private void checkIndex(int row, int column) {
        // Checks against the stored sizes before indexing, so a bad index fails with its
        // row,column pair instead of landing in the wrong block.
        if (row < 0 || row >= rows || column < 0 || column >= columns) {
            throw new IndexOutOfBoundsException(row + "," + column);
        }
    }

    private int blockIndex(int row, int column) {
        // Example: 100 columns give 2 block columns, so entry (60, 70) lies in block row 1, block
        // column 1, which is block 1·2+1 = 3.
        return (row / BLOCK_SIZE) * blockColumns(columns) + column / BLOCK_SIZE;
    }

    private int offsetInBlock(int row, int column) {
        final int blockColumn = column / BLOCK_SIZE;
        // Edge blocks are narrower: for column 70 of 100 the width is min(52, 48) = 48, so (60,
        // 70) sits at (60%52)·48 + 70%52 = 8·48+18 = 402.
        final int width = Math.min(BLOCK_SIZE, columns - blockColumn * BLOCK_SIZE);
        return (row % BLOCK_SIZE) * width + column % BLOCK_SIZE;
    }

    private static int blockColumns(int columns) {
        // Ceiling division: 100 columns give (100+51)/52 = 2, and 52 columns give exactly 1.
        return (columns + BLOCK_SIZE - 1) / BLOCK_SIZE;
    }

    /**
     * The blocks of a rows x columns matrix in the block layout: blocks of BLOCK_SIZE square, row
     * by row, each block's entries row by row; the blocks of the last row and column are smaller.
     */
    public static double[][] allocate(int rows, int columns) {
        // Example: 100×60 gives 2×2 blocks with heights 52, 48 and widths 52, 8, which makes
        // arrays of 2704, 416, 2496 and 384 entries.
        final int blockRows = (rows + BLOCK_SIZE - 1) / BLOCK_SIZE;
        final int blockCols = blockColumns(columns);
        final double[][] blocks = new double[blockRows * blockCols][];
        int index = 0;
        for (int iBlock = 0; iBlock < blockRows; ++iBlock) {
            final int height = Math.min(BLOCK_SIZE, rows - iBlock * BLOCK_SIZE);
            for (int jBlock = 0; jBlock < blockCols; ++jBlock) {
                final int width = Math.min(BLOCK_SIZE, columns - jBlock * BLOCK_SIZE);
                blocks[index++] = new double[height * width];
            }
        }
        return blocks;
    }

    public AbstractMatrix toDerivative() {
        // Needs the diagonal form; in the block form data is null and this throws
        // NullPointerException.
        DataSource dv = data.mapWith(new Differentiator());
        return new DerivativeMatrix(this, dv);
    }

    public static DenseMatrix invert(AbstractMatrix matrix) throws BoundedIntRange {
        int rows = matrix.getColumns();
        if (matrix.getRows() != rows) {
            // Only square matrices are accepted; the exception carries rows and then columns.
            throw new BoundedIntRange(matrix.getRows(), rows);
        }

        double[] result = new double[rows];
        if (matrix instanceof DiagonalMatrix) {
            DiagonalMatrix diagonal = (DiagonalMatrix) matrix;
            for (int i = 0; i < rows; i++) {
                // A zero diagonal entry gives an infinite reciprocal rather than an exception.
                result[i] = 1d / diagonal.getEntry(i, i);
            }
        } else {
            ArrayDataSource aux = new ArrayDataSource(rows);
            for (int i = 0; i < rows; i++) {
                // Resets aux each pass so only position i holds 1. Component i of A·e_i is
                // A[i][i], so this branch also fills result with the reciprocals of the diagonal;
                // for example, diagonal 2, 4 gives 0.5, 0.25.
                aux.fill(0d);
                aux.set(i, 1d);
                result[i] = 1d / matrix.multiply(aux).getEntry(i);
            }
        }
        return new DenseMatrix(result, false);
    }


    /** The diagonal, or <code>null</code> where the matrix is held in blocks. */
    private final ArrayDataSource data;

    /**
     * In the diagonal form both sizes equal the diagonal length; in the block form they drive the
     * index checks and the block layout.
     */
    private final int rows;

    private final int columns;

    /** The blocks of the block layout, or <code>null</code> for a diagonal. */
    private final double[][] blocks;

    public DenseMatrix(double[] data, boolean copy) {
        this.data = new ArrayDataSource(data, copy);
        this.rows = data.length;
        this.columns = data.length;
        this.blocks = null;
    }

    /** A matrix of the given blocks, laid out as {@link #allocate(int, int)} makes them. */
    public DenseMatrix(int rows, int columns, double[][] blockData, boolean copyArray) {
        final double[][] expected = allocate(rows, columns);
        // The given blocks must match allocate's layout exactly, both in block count and in each
        // block's length.
        if (blockData.length != expected.length) {
            throw new DimensionMismatchException(blockData.length, expected.length);
        }
        for (int i = 0; i < blockData.length; i++) {
            if (blockData[i].length != expected[i].length) {
                throw new DimensionMismatchException(blockData[i].length, expected[i].length);
            }
        }
        this.data = null;
        this.rows = rows;
        this.columns = columns;
        // Cloning each double[] copies its entries; without copyArray the caller's arrays are
        // shared, so later writes show through both ways.
        if (copyArray) {
            this.blocks = new double[blockData.length][];
            for (int i = 0; i < blockData.length; i++) {
                this.blocks[i] = blockData[i].clone();
            }
        } else {
            this.blocks = blockData;
        }
    }

    /** A matrix of the given rows, held in blocks. */
    public DenseMatrix(double[][] rawData, boolean copyArray) {
        // Builds an all-zero block matrix sized by the first row, then copies every entry in with
        // setEntry. An empty rawData throws ArrayIndexOutOfBoundsException at rawData[0], and
        // every row must be as long as the first.
        this(rawData.length, rawData[0].length, allocate(rawData.length, rawData[0].length), false);
        for (int i = 0; i < rows; i++) {
            if (rawData[i].length != columns) {
                throw new DimensionMismatchException(rawData[i].length, columns);
            }
            for (int j = 0; j < columns; j++) {
                setEntry(i, j, rawData[i][j]);
            }
        }
    }
}
