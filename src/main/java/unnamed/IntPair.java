package unnamed;

public class IntPair
{
   private final int high;
   private final int low;

   /**
    * Hashcode based on the low value xor'd with the high value shifted left by 16 bits.
    *
    * @see Object#hashCode()
    */
   @Override
   public int hashCode()
   {
      return (this.high << 8 * 2) ^ this.low;
   }

   /**
    * Test equality by testing for an instance of IntPair, and if so, comparing the members for equality.
    *
    * @param obj the object to compare this object to
    *
    * @return true if the object is an instance of IntPair and both high and low values of <code>this</code> and
    * <code>obj</code> are equal. Returns false if the object is not an instance of IntPair
    *
    * @see Object#equals(Object)
    */
   @Override
   public boolean equals(Object obj)
   {
      // variable is not null and of the same type
      if (obj == null || !(obj instanceof IntPair))
      {
         return false;
      }
      IntPair rhs = (IntPair) obj;
      // the high and low values are equal
      return this.high == rhs.high && this.low == rhs.low;
   }

   public IntPair(int h, int l)
   {
      this.high = h;
      this.low = l;
   }
}
