/*
 * Holds a fixed summary of a fit: a parameter vector, its covariance matrix in full or packed
 * triangular form, the observation and parameter counts, and five statistics computed once in the
 * constructor. The getters read the stats array at fixed indexes. The covariance accessors check
 * indexes against the vector length and then delegate to covarianceAt. When the vector is null, as
 * after the private constructor, these accessors return NaN, null or -1 instead of throwing.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class DescriptiveStats implements Serializable {

   private static final int ZERO = 0;

   private static final int ONE = 1;

   private static final int TWO = 2;

   private static final int THREE = 3;

   private static final int FOUR = 4;

   private final double[] vector;

   private final double[][] covariance;

   private final long count;

   private final int parameterCount;

   private final boolean biased;

   /**
    * Whether {@link #covariance} holds a packed triangular matrix instead of a full one.
    */
   private final boolean packed;

   /**
    * Slot 0 holds k, slot 1 the sum of squares of y (centred when biased), slot 2 holds 1 - s0/s1,
    * slot 3 holds s0/(n - p), and slot 4 holds the adjusted ratio.
    */
   private final double[] stats;

   private static final long serialVersionUID = 1L;

   public double getVariance() {
      return stats[THREE];
   }

   public double getMean() {
      return stats[ZERO];
   }

   public long getCount() {
      return count;
   }

   public double getRatio() {
      return stats[TWO];
   }

   public double getDeviance() {
      return stats[ONE] - stats[ZERO];
   }

   public double getSumSquaresY() {
      return stats[ONE];
   }

   private DescriptiveStats() {
      this.vector = null;
      this.covariance = (double[][])null;
      this.parameterCount = -1;
      this.count = -1L;
      this.biased = false;
      this.packed = false;
      this.stats = null;
   }

   public DescriptiveStats(final double[] v,
         final double[][] cov,
         final boolean packed,
         final long n, 
         final int p,
         final double y,
         final double y2,
         final double k,
         final boolean biased,
         final boolean copyData) {
      // When copyData is false the caller's arrays are stored as passed, so later changes the
      // caller makes to them show through this object.
      if (copyData) {
         this.vector = ArrayChecks.copy(v);
         this.covariance = new double[cov.length][];
         for (int t = 0; t < cov.length; t++) {
            this.covariance[t] = ArrayChecks.copy(cov[t]);
         }
      } else {
         this.vector = v;
         this.covariance = cov;
      }
      this.packed = packed;
      this.count = n;
      this.parameterCount = p;
      this.biased = biased;

      stats = new double[5];

      // Because of the NaN fill, stats[1] stays NaN when p is not positive, and that makes slots 2
      // and 4 NaN as well.
      Arrays.fill(stats, Double.NaN);
      if (p > 0) {
         stats[1] = biased ? y2 - y * y / n : y2;
      }
      this.stats[ZERO] = k;
      // n - p is a long, so when n equals p a double is divided by zero and the result is infinity
      // or NaN, with no exception.
      this.stats[THREE] = stats[ZERO] / (n - p);
      this.stats[TWO] = 1.0 - (stats[ZERO] / stats[ONE]);
      // For example, take n=10, p=2, y=20, y2=100 and k=12. When biased, s1 = 100 - 400/10 = 60,
      // s3 = 12/8 = 1.5, s2 = 1 - 12/60 = 0.8 and s4 = 1 - 12*9/(60*8) = 0.775. When unbiased, s1
      // = 100, s2 = 0.88 and s4 = 1 - 0.12*10/8 = 0.85.
      if (!biased) {
         this.stats[FOUR] = 1.0 - (((1 - stats[TWO])) * ((double)n / (n - p)));
      } else {
         this.stats[FOUR] = 1.0 - ((k * (n - 1.0)) / (stats[ONE] * (n - p)));
      }
   }

   public int getDimension() {
      return vector == null ? -1 : vector.length;
   }

   public double[] getVector() {
      return vector == null ? null : ArrayChecks.copy(vector);
   }

   public double getVectorEntry(final int i)
         throws RangeException {
      if (vector == null) {
         return Double.NaN;
      }
      if (i >= 0 && i < vector.length) {
         return vector[i];
      }
      throw new RangeException(i, 0, vector.length - 1);
   }

   /**
    * Returns the square roots of the diagonal of the covariance matrix;
    * entries that are {@code NaN} or not positive give {@code NaN}.
    */
   public double[] getStandardDeviations() {
      if (vector == null) {
         return null;
      }
      double[] result = new double[vector.length];
      for (int i = 0; i < vector.length; i++) {
         double variance = covarianceAt(i, i);
         // Double.MIN_VALUE is the smallest positive double, so this test rejects zero, negative
         // values and that tiniest value itself.
         if (!Double.isNaN(variance) && variance > Double.MIN_VALUE) {
            result[i] = MathUtils.sqrt(variance);
         } else {
            result[i] = Double.NaN;
         }
      }
      return result;
   }

   public double getStandardDeviation(final int i)
         throws RangeException {
      if (vector == null) {
         return Double.NaN;
      }
      if (i >= 0 && i < vector.length) {
         double retval = covarianceAt(i, i);
         if (Double.isNaN(retval) || retval <= Double.MIN_VALUE) {
            return Double.NaN;
         }
         return MathUtils.sqrt(retval);
      } else {
         throw new RangeException(i, 0, vector.length - 1);
      }
   }

   public double getCovariance(final int row, final int column)
         throws RangeException {
      if (vector == null) {
         return Double.NaN;
      }
      if (row < 0 || row >= vector.length) {
         throw new RangeException(row, 0, vector.length - 1);
      }
      if (column < 0 || column >= vector.length) {
         throw new RangeException(column, 0, vector.length - 1);
      } else {
         return covarianceAt(row, column);
      }
   }

   /**
    * Reads a covariance entry, either from a full matrix or from a packed
    * triangular one (ragged rows or a single flat row).
    */
   private double covarianceAt(final int i, final int j) {
      double retval;
      if (packed) {
         // With several rows the storage is ragged lower-triangular, with r + 1 entries in row r.
         // Entry [j][i] is read when i fits in row j, and [i][j] otherwise. For i=3 and j=1, row 1
         // holds only 2 entries, so [3][1] is read.
         if (covariance.length > 1) {
            if (i == j) {
               retval = covariance[i][i];
            } else if (i < covariance[j].length) {
               retval = covariance[j][i];
            } else {
               retval = covariance[i][j];
            }
         } else {
            // A single row holds the lower triangle flattened row by row, at index smaller +
            // larger*(larger+1)/2, so (2,1) and (1,2) both map to 1 + 3 = 4.
            if (i > j) {
               retval = covariance[0][j + i * (i + 1) / 2];
            } else {
               retval = covariance[0][i + j * (j + 1) / 2];
            }
         }
      } else {
         retval = covariance[i][j];
      }
      return retval;
   }

   public boolean isBiased() {
      return biased;
   }

   public double getAdjustedRatio() {
      return stats[FOUR];
   }

}
