/*
 * Computes sample or population variance in two ways. In running use, values go into a
 * MomentAccumulator and the result comes from its count and sum of squares. In array use, a mean
 * is computed first and then a corrected two-pass sum of squared deviations, and the accumulator
 * is touched only to clear it. biasCorrection picks division by n−1 or by n. Built around a
 * caller's accumulator, the object leaves increment and clear to the caller and only reads the
 * moments.
 */
package unnamed;

import java.io.Serializable;

public class Variance
  extends AbstractStatistic
  implements Serializable, KernelFunction
{
  private static final long serialVersionUID = -9111962718267217978L;
  public MomentAccumulator stats = null;

  /**
   * False when built around a caller's accumulator; increment and clear then leave stats
   * untouched.
   */
  public boolean incremental = true;

  private boolean biasCorrection = true;

  public Variance(MomentAccumulator moment)
  {
    this.incremental = false;
    this.stats = moment;
  }

  @Override
  public void increment(double value)
  {
    if (this.incremental)
      this.stats.increment(value);
  }

  @Override
  public double getResult()
  {
    // Example: sumOfSquares 8 and count 5 give 2.0 with bias correction and 1.6 without; no values
    // give NaN, and one value gives 0.
    if (this.stats.count == 0L)
      return (0.0D / 0.0D);
    if (this.stats.count == 1L) {
      return 0.0D;
    }
    if (this.biasCorrection) {
      return this.stats.sumOfSquares / (this.stats.count - 1.0D);
    }
    return this.stats.sumOfSquares / this.stats.count;
  }

  @Override
  public double evaluate(double[] values)
    throws ArithmeticError
  {
    if (values == null) {
      throw new NullArgumentException2(LocalizedFormats.NULL_INPUT_ARRAY);
    }
    // Null fails here with NullArgumentException2, before the range check.
    return evaluate(values, 0, values.length);
  }

  public double evaluate(double[] values, double[] weights)
    throws ArithmeticError
  {
    // values.length is read before any check, so null values throw NullPointerException here.
    return evaluateRange(values, weights, 0, values.length);
  }

  @Override
  public double evaluate(double[] values, int begin, int length)
    throws ArithmeticError
  {
    double variance = (0.0D / 0.0D);
    if (checkRange(values, begin, length)) {
      // Clears the running accumulator first when incremental, so an array evaluation discards any
      // values fed through increment.
      clear();
      if (length == 1) {
        variance = 0.0D;
      } else if (length > 1) {
        MeanCalculator meanCalculator = new MeanCalculator();
        double mean = meanCalculator.computeMean(values, begin, length);

        variance = computeVarianceFromMean(values, mean, begin, length);
      }
    }
    return variance;
  }

  public double evaluateRange(double[] values, double[] weights, int begin, int length)
    throws ArithmeticError
  {
    double variance = (0.0D / 0.0D);
    if (checkWeightedRange(values, weights, begin, length)) {
      clear();
      if (length == 1) {
        variance = 0.0D;
      } else if (length > 1) {
        MeanCalculator meanCalculator = new MeanCalculator();
        double mean = meanCalculator.computeWeightedMean(values, weights, begin, length);

        variance = evaluateWeightedWithMean(values, weights, mean, begin, length);
      }
    }
    return variance;
  }

  public double evaluateWeightedWithMean(double[] values, double[] weights, double mean, int begin, int length)
    throws ArithmeticError
  {
    double variance = (0.0D / 0.0D);
    if (checkWeightedRange(values, weights, begin, length)) {
      if (length == 1)
        variance = 0.0D;
      else if (length > 1) {
        double weightedSquares = 0.0D;
        double deviation = 0.0D;
        double weightedDeviations = 0.0D;

        for (int j = begin; j < begin + length; j++) {
          deviation = values[j] - mean;
          weightedSquares += weights[j] * (deviation * deviation);
          weightedDeviations += weights[j] * deviation;
        }

        double weightSum = 0.0D;
        for (int k = begin; k < begin + length; k++) {
          weightSum += weights[k];
        }

        // Weights act as repeat counts: the denominator is their sum minus one, or their sum, so
        // with bias correction, weights summing to 1 divide by zero.
        if (this.biasCorrection)
          variance = (weightedSquares - weightedDeviations * weightedDeviations / weightSum) / (weightSum - 1.0D);
        else
          variance = (weightedSquares - weightedDeviations * weightedDeviations / weightSum) / weightSum;
      }
    }
    return variance;
  }

  public double evaluateWithMean(double[] values, double mean)
    throws ArithmeticError
  {
    // Unlike evaluate, this does not clear the accumulator.
    return computeVarianceFromMean(values, mean, 0, values.length);
  }

  public double evaluateWeighted(double[] values, double[] weights, double mean)
    throws ArithmeticError
  {
    return evaluateWeightedWithMean(values, weights, mean, 0, values.length);
  }

  public double computeVarianceFromMean(double[] values, double mean, int begin, int length)
    throws ArithmeticError
  {
    double variance = (0.0D / 0.0D);
    if (checkRange(values, begin, length)) {
      if (length == 1)
        variance = 0.0D;
      else if (length > 1) {
        // The sum of deviations corrects rounding in mean: in exact arithmetic it cancels any
        // offset, so the result is the spread about the data's own mean whatever mean is passed.
        double squares = 0.0D;
        double deviation = 0.0D;
        double deviations = 0.0D;

        for (int j = begin; j < begin + length; j++) {
          deviation = values[j] - mean;
          squares += deviation * deviation;
          deviations += deviation;
        }

        // Example: values 1, 2, 3, 4 with mean 2.5 give squares 5 and deviations 0, so 5/3 ≈ 1.667
        // corrected and 1.25 uncorrected.
        double n = length;
        if (this.biasCorrection)
          variance = (squares - deviations * deviations / n) / (n - 1.0D);
        else
          variance = (squares - deviations * deviations / n) / n;
      }
    }
    return variance;
  }

  public Variance()
  {
    this.stats = new MomentAccumulator();
  }

  public Variance(boolean biasCorrection)
  {
    this.stats = new MomentAccumulator();
    this.biasCorrection = biasCorrection;
  }

  public Variance(boolean biasCorrection, MomentAccumulator moment)
  {
    this.incremental = false;
    this.stats = moment;
    this.biasCorrection = biasCorrection;
  }

  public Variance(Variance original)
    throws NullArgumentException2
  {
    // Field initializers run first, and then every setting is taken from original.
    copyFrom(original, this);
  }

  @Override
  public Variance copy()
  {
    // The fresh accumulator made here is replaced by a copy of this one's.
    Variance result = new Variance();

    copyFrom(this, result);
    return result;
  }

  public void setBiasCorrection(boolean biasCorrection)
  {
    this.biasCorrection = biasCorrection;
  }

  public boolean isBiasCorrection()
  {
    return this.biasCorrection;
  }

  @Override
  public void clear()
  {
    if (this.incremental)
      this.stats.clear();
  }

  public static void copyFrom(Variance source, Variance target)
    throws NullArgumentException2
  {
    ArgumentChecks.checkNotNull(source);
    ArgumentChecks.checkNotNull(target);
    // target receives source's data, the result of source.stats.copy(), its bias setting and its
    // incremental flag, so a copy of a caller-backed instance is also non-incremental.
    target.setData(source.getData());
    target.stats = source.stats.copy();
    target.biasCorrection = source.biasCorrection;
    target.incremental = source.incremental;
  }

  public long getCount() {
    return this.stats.getCount();
  }
}
