/*
 * Array reduction that collapses a sample array to its mean absolute deviation by delegating to
 * Statistics.
 */
package unnamed;

public final class ArrayOperation extends ArrayFunction {
   @Override
   public double reduce(double[] data) {
      return Statistics.meanAbsoluteDeviation(data);
   }
}
