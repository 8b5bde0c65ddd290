/*
 * Gives read access to one row of a Limit by forwarding element requests with a fixed row index.
 * The row is checked against the matrix's count on creation. The row length is read once at that
 * point, so later size changes in the matrix are not reflected.
 */
package unnamed;

/**
 * A single row view of a matrix.
 *
 */
public final class MatrixRow implements Bounds2 {
    private final int size;
    private final Limit matrix;
    private final int index;

    public MatrixRow(Limit matrix, int startRow) {
        this.index = startRow;
        int maxRow = matrix.getCount() - 1;
        if (startRow < 0 || startRow > maxRow) {
            throw new IllegalArgumentException(
                    SequenceProperties.decodeString("") + startRow + LittleEndianRandomAccessFile.j("") + maxRow +
                            SequenceProperties.decodeString(""));
        }
        this.matrix = matrix;
        this.size = matrix.getSize();
    }

    public int size() {
        return size;
    }

    public Value get(int element) {
        if (element >= size) {
            throw new ArrayIndexOutOfBoundsException(
                    LittleEndianRandomAccessFile.j("") + element +
                            SequenceProperties.decodeString("") + (size - 1) + LittleEndianRandomAccessFile.j(""));

        }
        return matrix.getValue(index, element);
    }

}
