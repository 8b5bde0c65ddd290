/*
 * Pairs a double array with a Double weight and clones the array on construction unless told not
 * to; copyValues always hands out a fresh clone.
 */
package unnamed;

import java.io.Serializable;

public class WeightedArray extends Pair<double[], Double> implements Serializable
{
   private static final long SERIAL_VERSION = 20120513L;
   
   // proxy holding the values and the weight
   private Object toProxy()
   {
      return new WeightedArrayProxy(this.getFirst(), this.getSecond());
   }
   
   public double[] getValues()
   {
      return(this.getFirst());
   }

   public WeightedArray(double[] aValues, double aWeight, boolean copy)
   {
      // With copy false the caller's array is stored as is, so later changes to it show through; a
      // null array stays null either way.
      super(copy ? (aValues == null ? null : aValues.clone()) : aValues, aWeight);
   }
   
   public WeightedArray(double[] aValues, double aWeight)
   {
      this(aValues, aWeight, true);
   }

   public double[] copyValues()
   {
      double[] total = this.getFirst();
      return(total == null ? null : total.clone()); 
   }
}
