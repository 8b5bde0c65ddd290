/*
 * Reduces an array of doubles to one value by passing the whole array to IntMath.combine.
 */
package unnamed;

public final class ArrayReducer extends ArrayFunction {
    @Override
    public double reduce(double[] val) {
        return IntMath.combine(val);
    }
}
