/*
 * Builds bounded least-squares problems from collections of triples, using a shared
 * PowerVectorFunction model, a start vector and an iteration limit. withValues and withBound
 * return new factories rather than changing this one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class LeastSquaresProblemFactory
  extends AbstractProblemFactory
{
  private static final PowerVectorFunction FACTORY = new PowerVectorFunction();
  private final int bound;
  private final double[] values;
  
  public LeastSquaresProblemFactory withValues(double[] values)
  {
    // The array is cloned so later changes by the caller do not move the start point; withBound,
    // by contrast, shares the array.
    return new LeastSquaresProblemFactory((double[])values.clone(), this.bound);
  }
  
  public static LeastSquaresProblemFactory create(int maxDegree)
  {
    // The start vector holds one zero per coefficient, so maxDegree 2 gives [0, 0, 0], and the
    // iteration count is unlimited.
    return new LeastSquaresProblemFactory(new double[maxDegree + 1], Integer.MAX_VALUE);
  }
  
  private LeastSquaresProblemFactory(double[] values, int maxIterations)
  {
    this.values = values;
    this.bound = maxIterations;
  }
  
  @Override
  public Evaluator4 build(Collection<DoubleTriple> collection)
  {
    int size = collection.size();
    double[] min = new double[size];
    double[] max = new double[size];
    int j = 0;
    for (Iterator it = collection.iterator(); it.hasNext();)
    {
      DoubleTriple d = (DoubleTriple)it.next();
      // For each position, the third component becomes the lower bound and the first becomes the
      // upper bound.
      min[j] = d.getThird();
      max[j] = d.getFirst();
      j++;
    }
    ModelBuilder model = new ModelBuilder(FACTORY, collection);
    if (this.values == null) {
      throw new MathLibraryException();
    }
    return new ConfigBuilder().setMaxEvaluations(Integer.MAX_VALUE).setMaxIterations(this.bound).setStart(this.values).setLowerBound(min).setUpperBound(new ArrayVector(max)).setProblemParts(model.getValueFunction(), model.getJacobianFunction()).build();
  }
  
  public LeastSquaresProblemFactory withBound(int bound)
  {
    return new LeastSquaresProblemFactory(this.values, bound);
  }
}
