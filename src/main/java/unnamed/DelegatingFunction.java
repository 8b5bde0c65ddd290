/*
 * Evaluates to Annuity's number of periods, passing all four numbers and the flag straight
 * through.
 */
package unnamed;

public final class DelegatingFunction
        extends AbstractNumericFunction
{
    public double evaluate(double x, double y, double z, double w, boolean flag)
    {
        return Annuity.numberOfPeriods(x, y, z, w, flag);
    }
}
