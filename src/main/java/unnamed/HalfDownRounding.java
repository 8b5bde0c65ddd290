/*
 * Math.round(value - 0.5) works out to the floor of value: 2.6 gives round(2.1)=2, and -1.2 gives
 * round(-1.7)=-2.
 */
package unnamed;

public final class HalfDownRounding extends UnaryFunction2 {
    @Override
    public double compute(double value)
    {
        return Math.round(value - 0.5);
    }
}
