/*
 * Builds RealMatrixImpl matrices from sizes, arrays, a diagonal or a generic matrix of fractions.
 * It also serializes vectors through a matched pair of stream methods. readSource expects exactly
 * the layout writeSource produces, an int count followed by that many doubles, and stores the
 * rebuilt vector into a field found by reflection.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

/**
 * Makes the real matrices, and writes and reads the vectors of serializable classes.
 */
public final class MatrixFactory {

    private MatrixFactory() {
    }

    public static EventHandlerRef create(int rows, int columns) {
        return new RealMatrixImpl(rows, columns);
    }

    public static EventHandlerRef createMatrix(int rows, int columns) {
        return new RealMatrixImpl(rows, columns);
    }

    public static EventHandlerRef createMatrix(double[][] data) {
        return new RealMatrixImpl(data);
    }

    public static EventHandlerRef identity(int dimension) {
        // Only the diagonal is set, e.g. dimension 3 makes setEntry calls at (0,0), (1,1) and
        // (2,2) with 1.0.
        final EventHandlerRef m = create(dimension, dimension);
        for (int i = 0; i < dimension; i++) {
            m.setEntry(i, i, 1.0);
        }
        return m;
    }

    public static EventHandlerRef createDiagonalMatrix(double[] diagonal) {
        final EventHandlerRef m = create(diagonal.length, diagonal.length);
        for (int i = 0; i < diagonal.length; i++) {
            m.setEntry(i, i, diagonal[i]);
        }
        return m;
    }

    /** The real matrix of the fractions' values. */
    public static RealMatrixImpl toRealMatrix(GenericMatrix<PixelFormat2> m) {
        // Rows come from width() and columns from size(), and getEntry(i, j) is read in that same
        // order, so the result keeps the generic matrix's shape.
        final RealMatrixImpl out = new RealMatrixImpl(m.width(), m.size());
        for (int i = 0; i < m.width(); i++) {
            for (int j = 0; j < m.size(); j++) {
                out.setEntry(i, j, m.getEntry(i, j).doubleValue());
            }
        }
        return out;
    }

    /** Writes a vector's dimension and entries to the stream. */
    public static void writeSource(DataSource vector, ObjectOutputStream out) throws IOException {
        final int n = vector.getDimension();
        // The count is written first so that readSource knows how many doubles follow.
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            out.writeDouble(vector.getEntry(i));
        }
    }

    /** Reads a vector written by {@link #writeSource} into the named field of the instance. */
    public static void readSource(Object instance, String fieldName, ObjectInputStream in)
            throws ClassNotFoundException, IOException {
        // A negative count makes the array allocation throw NegativeArraySizeException.
        final int n = in.readInt();
        final double[] data = new double[n];
        for (int i = 0; i < n; i++) {
            data[i] = in.readDouble();
        }
        try {
            // getDeclaredField searches only the instance's own class, not its superclasses;
            // setAccessible lets a private field be set.
            final Field f = instance.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(instance, new ArrayDataSource(data, false));
        } catch (NoSuchFieldException e) {
            // Reflection failures are rethrown as IOException with the original as cause, keeping
            // to the exceptions the method declares.
            final IOException ioe = new IOException(e.toString());
            ioe.initCause(e);
            throw ioe;
        } catch (IllegalAccessException e) {
            final IOException ioe = new IOException(e.toString());
            ioe.initCause(e);
            throw ioe;
        }
    }
}
