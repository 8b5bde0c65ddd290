/*
 * Closed interval of doubles with width, midpoint and a tolerance-based classification of values.
 */
package unnamed;

public class Range
{
  private final double lower;
  private final double upper;
  
  public Range(double lower, double upper)
  {
    // Equal bounds are allowed and give a zero-width interval.
    if (upper < lower) {
      throw new AbstractSampler(LocalizedFormats.INVALID_INTERVAL, Double.valueOf(upper), Double.valueOf(lower), true);
    }
    this.lower = lower;
    this.upper = upper;
  }

  public double getLower()
  {
    return this.lower;
  }

  @Deprecated
  public double getLower2() {
    return getLower();
  }

  public double getUpper2()
  {
    return this.upper;
  }

  @Deprecated
  public double getUpper() {
    return getUpper2();
  }

  public double getWidth() {
    return this.upper - this.lower;
  }

  @Deprecated
  public double getMidpoint2() {
    return getWidth();
  }

  public double getMidpoint() {
    return 0.5D * (this.lower + this.upper);
  }

  @Deprecated
  public double getMidpoint3() {
    return getMidpoint();
  }

  public Location classify(double value, double tolerance)
  {
    // Example for [0, 10] with tolerance 0.5: 11 is OUTSIDE, 10.2 and 0.3 are BOUNDARY, and 5 is
    // INSIDE; a tolerance of at least half the width leaves no INSIDE values.
    if ((value < this.lower - tolerance) || (value > this.upper + tolerance)) {
      return Location.OUTSIDE;
    }
    if ((value > this.lower + tolerance) && (value < this.upper - tolerance)) {
      return Location.INSIDE;
    }
    return Location.BOUNDARY;
  }
}
