/*
 * Reduces an array to its largest value, returning 0.0 for an empty array.
 */
package unnamed;

public final class MaxAggregate extends ArrayFunction {
    @Override
    public double reduce(double[] values) {
        return values.length > 0 ? IntMath.max(values) : 0.0;
    }
}
