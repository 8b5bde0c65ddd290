package unnamed;

import java.io.Serializable;

/**
 * A square real matrix that holds only its diagonal; the entries off it are zero.
 */
public class DiagonalMatrix extends AbstractMatrix implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] data;

    public DiagonalMatrix(int dimension) {
        data = new double[dimension];
    }

    public DiagonalMatrix(double[] d) {
        this(d, true);
    }

    public DiagonalMatrix(double[] d, boolean copyArray) {
        data = copyArray ? d.clone() : d;
    }

    public int getRows() {
        return data.length;
    }

    public int getColumns() {
        return data.length;
    }

    public double getEntry(int row, int column) {
        return row == column ? data[row] : 0;
    }

    /** Sets an entry; off the diagonal only zero may be set. */
    public void setEntry(int row, int column, double value) {
        if (row == column) {
            data[row] = value;
        } else if (value != 0) {
            throw new MathException(LocalizedFormats.OUT_OF_RANGE, Double.valueOf(value));
        }
    }

    /** The diagonal itself, not a copy. */
    public double[] getDataRef() {
        return data;
    }

    @Override
    public EventHandlerRef copy() {
        return new DiagonalMatrix(data);
    }

    @Override
    public double[] operate(double[] v) {
        if (v.length != data.length) {
            throw new DimensionMismatchException(v.length, data.length);
        }
        final double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] * v[i];
        }
        return out;
    }
}
