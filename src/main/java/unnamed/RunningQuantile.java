/*
 * Estimates a percentile over a stream of values. The first values go into a small bounded list,
 * which is sorted on each increment, and the estimate is read at a percentile index. Once the list
 * refuses a value, the work passes to a NumericSeries delegate built from that list. The
 * percentile is stored as a fraction, and getResult reads the extremes directly for 0 and 100.
 */
package unnamed;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RunningQuantile
  extends AbstractStatistic
  implements StreamPump, Serializable
{
  private long updateCount;
  /**
   * The most recent input, used only by toString and not serialized.
   */
  private transient double lastValue;
  /**
   * Shared number format for toString, built once in the static block.
   */
  private static final DecimalFormat formatter;
  private static final double DEFAULT_PERCENTILE = 50.0D;
  private static final long serialVersionUID = 2283912083175715479L;
  private double estimate = Double.NaN;
  /**
   * Capacity 5 matches INITIAL_CAPACITY. When add returns false, the estimator switches to the
   * delegate.
   */
  private final List<Double> values = new BoundedList<>(5);
  private final double percentile;
  private NumericSeries delegate = null;
  private static final int INITIAL_CAPACITY = 5;
  
  static
  {
    formatter = new DecimalFormat(BufferedImageFactory.j(""));
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result = false;
    if (this == other) {
      result = true;
    } else if ((other != null) && ((other instanceof RunningQuantile))) {
      RunningQuantile that = (RunningQuantile)other;
      boolean bothSet = (this.delegate != null) && (that.delegate != null);
      boolean bothNull = (this.delegate == null) && (that.delegate == null);
      // Two instances are equal only when both delegates are null or equal and the update counts
      // match; the list and the estimate are not compared.
      result = bothSet ? this.delegate.equals(that.delegate) : bothNull;
      
      result = (result) && (getN() == that.getN());
    }
    return result;
  }
  
  @Override
  public void clear()
  {
    this.delegate = null;
    this.values.clear();
    this.updateCount = 0L;
    this.estimate = Double.NaN;
  }
  
  @Override
  public String toString()
  {
    if (this.delegate == null) {
      return String.format(BufferedImageFactory.j(""), new Object[] { formatter.format(this.lastValue), formatter.format(this.estimate) });
    }
    return String.format(ErrorStrings.decode(""), new Object[] { formatter.format(this.lastValue), this.delegate.toString() });
  }
  
  private double currentEstimate()
  {
    double value = Double.NaN;
    if (this.delegate != null) {
      // With a delegate, this asks for getDerivative(5); otherwise it takes the last entry of the
      // sorted list, which is the largest.
      value = this.delegate.getDerivative(5);
    } else if (!this.values.isEmpty()) {
      value = ((Double)this.values.get(this.values.size() - 1)).doubleValue();
    }
    return value;
  }
  
  public double getPercentile()
  {
    return this.percentile;
  }
  
  public RunningQuantile()
  {
    this(50.0D);
  }
  
  public static NumericSeries createDelegate(List<Double> values, double p)
  {
    return new ListSeries(values, p, null);
  }
  
  public long getN()
  {
    return this.updateCount;
  }
  
  private double firstEstimate()
  {
    double value = Double.NaN;
    if (this.delegate != null) {
      value = this.delegate.getDerivative(1);
    } else if (!this.values.isEmpty()) {
      // Without a delegate, the first sorted entry is the smallest value.
      value = ((Double)this.values.get(0)).doubleValue();
    }
    return value;
  }
  
  @Override
  public double getResult()
  {
    // Percentile 100 (stored as 1.0) and percentile 0 skip the cached estimate and read the ends
    // directly. Other percentiles return the value set by increment.
    if (Double.compare(this.percentile, 1.0D) == 0) {
      this.estimate = currentEstimate();
    } else if (Double.compare(this.percentile, 0.0D) == 0) {
      this.estimate = firstEstimate();
    }
    return this.estimate;
  }
  
  public RunningQuantile(double percentile)
  {
    if ((percentile > 100.0D) || (percentile < 0.0D)) {
      throw new RangeException(LocalizedFormats.OUT_OF_RANGE, Double.valueOf(percentile), Integer.valueOf(0), Integer.valueOf(100));
    }
    // Stored as a fraction, so 50 becomes 0.5.
    this.percentile = (percentile / 100.0D);
  }
  
  @Override
  public RunningQuantile copy()
  {
    // Multiplying by 100 undoes the constructor's division.
    RunningQuantile copy = new RunningQuantile(100.0D * this.percentile);
    if (this.delegate != null) {
      copy.delegate = ((NumericSeries)this.delegate.clone());
    }
    copy.updateCount = this.updateCount;
    copy.estimate = this.estimate;
    copy.values.clear();
    copy.values.addAll(this.values);
    return copy;
  }
  
  @Override
  public void increment(double value)
  {
    this.updateCount += 1L;
    this.lastValue = value;
    if (this.delegate == null)
    {
      boolean added = this.values.add(Double.valueOf(value));
      if (added)
      {
        Collections.sort(this.values);
        
        // The index truncates toward zero. Sorted [1, 4, 9] at 0.5 gives (int)(0.5*2) = 1, so 4;
        // [1, 2, 3, 4] gives (int)1.5 = 1, so 2.
        int pos = (int)(this.percentile * (this.values.size() - 1));
        this.estimate = ((Double)this.values.get(pos)).doubleValue();
        return;
      }
      // Reached only when the list rejects the value. The delegate takes over the list contents
      // and then evaluates this same value below.
      this.delegate = createDelegate(this.values, this.percentile);
    }
    this.estimate = this.delegate.evaluate(value);
  }
  
  @Override
  public int hashCode()
  {
    double value = getResult();
    // NaN is replaced by 37 so an empty estimator gets a fixed number. The getResult call above
    // may also refresh the cached estimate for the 0 and 100 cases.
    value = Double.isNaN(value) ? 37.0D : value;
    
    double delegateHash = this.delegate == null ? 0.0D : this.delegate.hashCode();
    double[] fields = { value, this.percentile, delegateHash, this.updateCount };
    return Arrays.hashCode(fields);
  }
}
