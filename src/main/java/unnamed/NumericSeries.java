/*
 * Cloneable series offering evaluation at a point, a total, and per-index values and derivatives.
 */
package unnamed;

public interface NumericSeries extends Cloneable
{
   Object clone();
   double evaluate(double value);
   double getTotal();
   double getValue(int index);
   double getDerivative(int index);
}
