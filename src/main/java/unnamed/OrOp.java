/*
 * Logical OR as a BinaryBoolOp, with false as the identity because false || b equals b.
 */
package unnamed;

public final class OrOp
extends BinaryBoolOp
{
   public OrOp()
   {
   }

   @Override
   public boolean identity()
   {
     return false;
   }

   @Override
   public boolean combine(boolean a, boolean b)
   {
     return a || b;
   }
}
