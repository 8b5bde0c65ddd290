package unnamed;

@Deprecated
public class DoubleVector2 implements VectorValues {

    /** Vector entries. */
    private final double[] values;


    /** Build a vector from components.
     * @param v components to copy
     */
    public DoubleVector2(final double[] v) {
        this.values = v.clone();
    }

    public double[] getValues() {
        return this.values.clone();
    }
}
