package unnamed;

public final class ArrayOperation extends ArrayReducer {
   @Override
   public double reduce(double[] data) {
      return Statistics.meanAbsoluteDeviation(data);
   }
}
