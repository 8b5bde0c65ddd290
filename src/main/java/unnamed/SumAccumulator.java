/*
 * Immutable factory that builds an optimizer problem from a collection of triples. withOrder and
 * withCoefficients return modified copies. build gathers third values as the lower bound, first
 * values as the convergence checker's diagonal, and coefficients as the upper bound, then fits the
 * shared parametric sinusoid model.
 */
package unnamed;

import java.util.Collection;

public class SumAccumulator extends AbstractProblemFactory {

	public SumAccumulator withOrder(final int newMaxIter) {
    return new SumAccumulator(coeffs, newMaxIter);
  }

  public SumAccumulator withCoefficients(final double[] newCoeffs) {
    // The clone keeps later edits to the caller's array from reaching this instance.
    return new SumAccumulator(newCoeffs.clone(), maxIter);
  }

  public static SumAccumulator unbounded() {
    // Null coefficients make every build derive them from its points.
    return new SumAccumulator(null, Integer.MAX_VALUE);
  }

  private final double[] coeffs;
  private final int maxIter;

  private SumAccumulator(double[] newCoeffs, int newMaxIter) {
    coeffs = newCoeffs;
    maxIter = newMaxIter;
  }

	@Override
	public Evaluator4 build(final Collection<DoubleTriple> points) {
		final int sz = points.size();
		final double[] observations = new double[sz];
    final double[] initialGuess = new double[sz];
    // Aggregate all the data
    int obsIt = 0;
    // observations and initialGuess share an index, so entry i of each comes from the same triple,
    // in iteration order.
    for(DoubleTriple p : points) {
      observations[obsIt] = p.getThird();
      initialGuess[obsIt] = p.getFirst();
      ++obsIt;
    }
		ModelBuilder vfo0 = new ModelBuilder(sampler, points);
    double[] coeffsWorking = coeffs;
    // Computed per build and never stored, so coeffs stays null for later calls.
    if (null == coeffs)
      coeffsWorking = new DefaultCoefficients(points).getCoefficients();
		// Construct optimizer
    return new ConfigBuilder()
      .setMaxEvaluations(Integer.MAX_VALUE)
      .setMaxIterations(maxIter)
      .setUpperBound(coeffsWorking)
      .setLowerBound(observations)
      .setConvergenceChecker(new DiagonalMatrix(initialGuess))
      .setProblemParts(vfo0.getValueFunction(), vfo0.getJacobianFunction())
      .build();
	}

  /**
   * Static and shared by every instance; each build wraps it in a new ModelBuilder with that
   * build's points.
   */
  private static final Sinusoid.Parametric sampler = new Sinusoid.Parametric();
}
