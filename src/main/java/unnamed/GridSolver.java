/*
 * Declares one solve operation that maps two sizes and a limit to an Interval.
 */
package unnamed;

public interface GridSolver
{
    Interval solve(
            int xSize, int ySize, double rmax)
    throws ParametricDistribution, NotPositiveException,
    NumericInterval, RangeException;
}
