/*
 * Pairs a Fraction with its absolute distance from a target double, computed once in of, and
 * prints as the fraction alone.
 */
package unnamed;

public class NearestValue
{
    public final Fraction value;
    public final double distance;
    
    /**
     * For value 1/2 and x = 0.4, distance is 0.1 up to rounding.
     */
    public static final NearestValue of(final Fraction value, final double x) {
        return new NearestValue(value, Math.abs(value.doubleValue() - x));
    }
    
    private NearestValue(final Fraction value, final double distance) {
        this.value = value;
        this.distance = distance;
    }
    
    public String toString() {
        return this.value.toString();
    }
}
