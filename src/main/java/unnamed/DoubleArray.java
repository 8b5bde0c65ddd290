/*
 * Holds a double array handed in at construction and returns that same array reference from
 * getValues.
 */
package unnamed;

public class DoubleArray {

    public DoubleArray(double[] value) {
        this.values = value;
    }

    private final double[] values;

    public double[] getValues() {
        return values;
    }
}
