/*
 * Models a discrete distribution as weighted points held in a Histogram2 of value-weight pairs.
 * Sample-array constructors count equal samples and weight each distinct value by its share of the
 * sample count. Value-probability constructors pair the two arrays index by index through
 * buildEntries. The statistics below all walk the histogram's entries, and the support bounds and
 * quantile skip zero weights.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeightedEmpirical extends AbstractDistribution
{
  private static final long SERIAL_VERSION = 20130308L;
  public final Histogram2<Double> entries;
  
  public WeightedEmpirical(double[] samples)
  {
    this(new DefaultContext(), samples);
  }
  
  public double quantile(double p)
    throws RangeException
  {
    // Weights are summed in the order getEntries returns until the running total reaches p, and
    // the key reached is the answer: entries 1:0.25 and 2:0.75 with p 0.5 give 2. If the total
    // never reaches p, the last nonzero key is returned; with no nonzero weight the result is the
    // support lower bound, positive infinity.
    if ((p < 0.0D) || (p > 1.0D)) {
      throw new RangeException(Double.valueOf(p), Integer.valueOf(0), Integer.valueOf(1));
    }
    double weight = 0.0D;
    double value = getSupportLowerBound();
    for (Pair<Double, Double> e : this.entries.getEntries())
    {
      if (((Double)e.getValue()).doubleValue() == 0.0D) {
        continue;
      }
      weight += ((Double)e.getValue()).doubleValue();
      value = ((Double)e.getKey()).doubleValue();
      if (weight >= p) {
        break;
      }
    }
    return value;
  }
  
  public double mean()
  {
    // Weights are used as given, not divided by getTotalWeight(), so the sum is the mean only when
    // they add up to one.
    double mean = 0.0D;
    for (Pair<Double, Double> v : this.entries.getEntries()) {
      mean += ((Double)v.getValue()).doubleValue() * ((Double)v.getKey()).doubleValue();
    }
    return mean;
  }
  
  public double cumulativeWeight(double value)
  {
    double cumWeight = 0.0D;
    for (Pair<Double, Double> v : this.entries.getEntries()) {
      // Each entry is tested on its own, so the sum does not depend on entry order.
      if (((Double)v.getKey()).doubleValue() <= value) {
        cumWeight += ((Double)v.getValue()).doubleValue();
      }
    }
    return cumWeight;
  }
  
  public double getTotalWeight()
  {
    return ((Double)this.entries.getTotal()).doubleValue();
  }
  
  public WeightedEmpirical(RandomSource random, double[] values, double[] probabilities)
    throws DimensionMismatchException, NotPositiveException, MathArithmeticError, NullArgumentException, ConvergenceException
  {
    super(random);
    this.entries = new Histogram2(random, buildEntries(values, probabilities));
  }
  
  public double variance()
  {
    double mean = 0.0D;
    double mean2 = 0.0D;
    for (Pair<Double, Double> v : this.entries.getEntries())
    {
      mean += ((Double)v.getValue()).doubleValue() * ((Double)v.getKey()).doubleValue();
      mean2 += ((Double)v.getValue()).doubleValue() * ((Double)v.getKey()).doubleValue() * ((Double)v.getKey()).doubleValue();
    }
    // One pass gathers the weighted sums of x and x squared; entries 1:0.5 and 3:0.5 give 5 - 2 *
    // 2 = 1.
    return mean2 - mean * mean;
  }
  
  public boolean isSupportConnected()
  {
    return true;
  }
  
  public double getSupportLowerBound()
  {
    // Positive infinity is returned when no entry has positive weight; getSupportUpperBound
    // mirrors this with negative infinity.
    double min = (1.0D / 0.0D);
    for (Pair<Double, Double> e : this.entries.getEntries()) {
      if ((((Double)e.getKey()).doubleValue() < min) && (((Double)e.getValue()).doubleValue() > 0.0D)) {
        min = ((Double)e.getKey()).doubleValue();
      }
    }
    return min;
  }
  
  public WeightedEmpirical(double[] values, double[] probabilities)
    throws DimensionMismatchException, NotPositiveException, MathArithmeticError, NullArgumentException, ConvergenceException
  {
    this(new DefaultContext(), values, probabilities);
  }
  
  public boolean isSupportLowerBoundInclusive()
  {
    return true;
  }
  
  public double density(double x)
  {
    return probability(x);
  }
  
  public double cumulativeProbability(double x)
  {
    return probability(x);
  }
  
  private static List<Pair<Double, Double>> buildEntries(double[] values, double[] probabilities)
  {
    // A length mismatch throws before any pair is built; pairs keep the input order.
    if (values.length != probabilities.length) {
      throw new DimensionMismatchException(probabilities.length, values.length);
    }
    List<Pair<Double, Double>> e = new ArrayList(values.length);
    for (int i = 0; i < values.length; i++) {
      e.add(new Pair(Double.valueOf(values[i]), Double.valueOf(probabilities[i])));
    }
    return e;
  }
  
  public double getSupportUpperBound()
  {
    double max = (-1.0D / 0.0D);
    for (Pair<Double, Double> e : this.entries.getEntries()) {
      if ((((Double)e.getKey()).doubleValue() > max) && (((Double)e.getValue()).doubleValue() > 0.0D)) {
        max = ((Double)e.getKey()).doubleValue();
      }
    }
    return max;
  }
  
  public WeightedEmpirical(RandomSource random, double[] samples)
  {
    super(random);
    // Counts use Double equality, so 0.0 and -0.0 are counted apart while NaN samples merge into
    // one key.
    Map<Double, Integer> observationWeights = new HashMap();
    for (double s : samples)
    {
      Integer count = (Integer)observationWeights.get(Double.valueOf(s));
      if (count == null) {
        count = Integer.valueOf(0);
      }
      count = Integer.valueOf(count.intValue() + 1);
      observationWeights.put(Double.valueOf(s), count);
    }
    int n = observationWeights.size();
    
    double numSamples = samples.length;
    double[] values = new double[n];
    double[] probabilities = new double[n];
    int i = 0;
    for (Iterator<Map.Entry<Double, Integer>> it = observationWeights.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry<Double, Integer> e = it.next();
      values[i] = ((Double)e.getKey()).doubleValue();
      // Each count is divided by the total sample count, so samples 1, 1, 2 give 1 with 2/3 and 2
      // with 1/3, in the HashMap's iteration order; an empty array yields no entries.
      probabilities[i] = (((Integer)e.getValue()).intValue() / numSamples);
      i++;
    }
    this.entries = new Histogram2(random, buildEntries(values, probabilities));
  }
  
  public boolean isSupportUpperBoundInclusive()
  {
    return true;
  }
  
  public double probability(double x)
  {
    // Returns the weight stored for exactly x.
    return ((Double)this.entries.lookup(Double.valueOf(x))).doubleValue();
  }
}
