package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Fixed-size array of timed values.
 */
public class StatArray implements Serializable {

    private static final long SERIAL_VERSION = 8223009086481006892L;

    private final TimedValue[] elements;

    /**
     * Sets the value of each element from the given array.
     *
     * @param newVals the values to set
     * @throws DimensionMismatchException if newVals.length differs from the number of elements
     */
    public void setValues(final double[] newVals) throws DimensionMismatchException {
        if (newVals.length != elements.length) {
            throw new DimensionMismatchException(newVals.length, elements.length);
        }
        for (int x = 0; x < newVals.length; x++) {
            elements[x].setValue(newVals[x]);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(elements);
        return result;
    }

    public StatArray(final int historySize) {
        elements = new TimedValue[historySize];
        for (int i = 0; i < historySize; i++) {
            elements[i] = new TimedValue();
        }
    }

    public long getFirstTimestamp() {
        return elements.length == 0 ? 0 : elements[0].getTimestamp();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StatArray == false) {
            return false
            ;
        }

        StatArray other = (StatArray) obj;
        if (!Arrays.equals(elements, other.elements)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the values of all elements.
     * @return values.
     */
    public double[] getValues() {
        final double[] arrCopy = new double[elements.length];
        for (int x = 0; x < arrCopy.length; x++) {
            arrCopy[x] = elements[x].getValue();
        }
        return arrCopy;
    }

}
