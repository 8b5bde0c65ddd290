package unnamed;

import java.util.Collection;

/**
 * The base of the curve fitters: each builds, from the observed points (weight, x, y), the
 * least-squares problem whose solution is the curve's parameters.
 */
public abstract class AbstractProblemFactory {

    /** @return the least-squares problem of fitting the curve to the points */
    public abstract Evaluator4 build(Collection<DoubleTriple> points);
}
