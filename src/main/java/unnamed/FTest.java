package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * One-way analysis of variance F-test.
 */
public class FTest {

   /**
    * Tests whether the null hypothesis can be rejected at the given significance level.
    *
    * @param samples the sample data, one array per group
    * @param alpha   the significance level, in (0, 0.5]
    * @return {@code true} if the p-value is below {@code alpha}
    */
    @SuppressWarnings("boxing")
    public boolean test(final Collection<double[]> samples,
                        final double alpha)
                              throws NullArgumentException2,
                                     DimensionMismatchException,
                                     RangeException, 
                                     ConvergenceException,
                                     ArgumentException
    {                  
        if (alpha <= 0 || alpha > 0.5) {    
            throw new RangeException(LocalizedFormats.OUT_OF_RANGE, 
                    alpha, 
                    0,
                    0.5);
        }        
        return getPValue(samples) < alpha;   
    }

    private FStatistic computeMoments(Collection<double[]> samples) 
                             throws NullArgumentException2,
                             DimensionMismatchException 
    {
      Checks.checkNotNull(samples);
      Collection<Accumulator2> statsSet = new ArrayList<Accumulator2>(samples.size());
      for (double[] sample:samples) {
         Accumulator2 stats = new Accumulator2();
         statsSet.add(stats);
         for (double value:sample) {
            stats.add(value);
         }
      }
      return computeMoments(statsSet, false);
   }

    /**
     * Computes the F statistic and its degrees of freedom for the given groups.
     * <p/>
     * If {@code assumeValid} is true, the group count and group sizes are not checked.
     */
    private FStatistic computeMoments(Collection<Accumulator2> categoryset, boolean assumeValid) 
        throws NullArgumentException2,
               DimensionMismatchException
     {

   Checks.checkNotNull(categoryset);
   if (!assumeValid) {
      if (categoryset.size() < 2) {
         throw new DimensionMismatchException(LocalizedFormats.NUMBER_OF_SAMPLES, 
                                              categoryset.size(), 
                                              2);
      }
      for (Accumulator2 cells:categoryset) {
         if (cells.getCount() <= 1) {
            throw new DimensionMismatchException(LocalizedFormats.INSUFFICIENT_DATA, 
                                                 (int)cells.getCount(), 
                                                 2);
         }
      }
   }

   double sumSquaresWithin = 0.0;
   double sum=0;
   double sumOfSquares=0;
   int n=0;
   int degreesOfFreedomWithin=0;
   for (Accumulator2 categoryCells:categoryset) {
      final double sum1 = categoryCells.getSum();
      final double sumOfSquares1 = categoryCells.getSumOfSquares();
      final int n1 = (int)categoryCells.getCount();
      n+=n1;
      sum+=sum1;
      sumOfSquares+=sumOfSquares1;
      degreesOfFreedomWithin+= n1 - 1;
      // sum of squared deviations within this group
      final double sumWithin = sumOfSquares1 - ((sum1 * sum1) / n1);
      sumSquaresWithin += sumWithin;
   }
   final double meanWithin = sumSquaresWithin / degreesOfFreedomWithin;
   final double meanSquaresTotal = sumOfSquares - (sum * sum / n);  
   final double sumSquaresBetween = meanSquaresTotal - sumSquaresWithin;

   final int degreesOfFreedomBetween = categoryset.size() - 1;
   double meanSquaresBetween = sumSquaresBetween / degreesOfFreedomBetween;    
   final double F = meanSquaresBetween / meanWithin;
   return new FStatistic(degreesOfFreedomBetween,
                         degreesOfFreedomWithin,
                         F,
                         null);
      }

    /**
     * Returns the F statistic for the given groups.
     */
    public double computeStatistic(final Collection<double[]> categoryset)
        throws NullArgumentException2,
               DimensionMismatchException
    {
   final FStatistic moments = computeMoments(categoryset);
   return FStatistic.statisticValue(moments);
    }

    /**
     * Returns the p-value of the F statistic for the given groups.
     */
    public double getPValue(final Collection<double[]> categories) 
             throws NullArgumentException2,
                    DimensionMismatchException,
                    ConvergenceException,
                    ArgumentException
   {

      final FStatistic moments = computeMoments(categories);
      final FisherFDistribution distribution = new FisherFDistribution(null,FStatistic.numeratorDf(moments),FStatistic.denominatorDf(moments));
      return 1.0 - distribution.cumulativeProbability(FStatistic.statisticValue(moments));

   }

    /**
     * Returns the p-value of the F statistic for groups given as summary statistics.
     *
     * @param categories the group statistics
     * @param allow      skips the group count and size checks if {@code true}
     */
    public double getPValue(final Collection<Accumulator2> categories, boolean allow) 
                throws NullArgumentException2,
                       DimensionMismatchException,
                       ConvergenceException,
                       ArgumentException
    {
        final FStatistic stats = computeMoments(categories, allow);
        final FisherFDistribution distribution = new FisherFDistribution(null,FStatistic.numeratorDf(stats),FStatistic.denominatorDf(stats));
      return 1.0 - distribution.cumulativeProbability(FStatistic.statisticValue(stats));
    }
    
    
                public static String decode(Object in) {
                  Object var = in;
                   int shiftA = (2 ^ 5) << 3 ^ 4;
                   int shiftB = 4 << 4 ^ 5 << 1;
                String text=(String) var;
                 int i = text.length();
                char[] ach = new char[i];
                int j = 4 << 3;
                int k;
                // walks backwards, alternating the two xor keys
                for (k = i - 1; k >= 0; k--) {
               ach[k] = (char)(text.charAt(k) ^ j);
               k--;
               if (k < 0) {
                  break;
               } else {
                  ach[k] = (char) (text.charAt(k) ^ shiftB);
               }
            }
                return new String(ach);
                    }
   }
