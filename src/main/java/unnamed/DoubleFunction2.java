/*
 * Reduction over double arrays, either whole or by offset and length, that can copy itself.
 */
package unnamed;

public interface DoubleFunction2 extends Reducer
{
	double sumRange(double[] values, int offset, int length) throws ArithmeticError;
	double sum(double[] values) throws ArithmeticError;
	DoubleFunction2 copy();
}
