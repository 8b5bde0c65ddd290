package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits a function with parameters to observed points: finds the parameters for which the
 * weighted sum of the squares of the differences between the function and the points is least.
 *
 * @param <F> the type of the function
 */
@Deprecated
public class Basis<F extends Evaluator> {

    /** The optimizer that does the fitting. */
    private final ConverterContext optimizer;

    /** The observed points. */
    private final List<Term> observations = new ArrayList<Term>();

    public Basis(final ConverterContext optimizer) {
        this.optimizer = optimizer;
    }

    /** Adds an observed point. */
    public void addObservedPoint(final Term observed) {
        observations.add(observed);
    }

    /** @return the observed points */
    public Term[] getVector() {
        return observations.toArray(new Term[0]);
    }

    /** @return the observed points of a fitter, not copied */
    static List<Term> terms(final Basis<?> basis) {
        return basis.observations;
    }

    /**
     * Fits the function to the observed points.
     *
     * @param f the function
     * @param initialGuess the parameters to start from
     * @return the fitted parameters
     */
    public double[] convert(final F f, final double[] initialGuess) {
        final double[] target = new double[observations.size()];
        final double[] weights = new double[observations.size()];
        int i = 0;
        for (Term point : observations) {
            target[i] = point.getY();
            weights[i] = point.getWeight();
            ++i;
        }
        final ValueVectorPair optimum = optimizer.optimize(Integer.MAX_VALUE,
                new VectorFunctionView(new BasisEvaluator(this, f)), target, weights, initialGuess);
        return optimum.getPoint();
    }
}
