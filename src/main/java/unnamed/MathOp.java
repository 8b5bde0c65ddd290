/*
 * Runs IntMath.evaluate on two doubles, rejecting operands above Integer.MAX_VALUE; the int casts
 * truncate, so 2.9 becomes 2.
 */
package unnamed;

public final class MathOp extends ArithmeticOp {

    @Override
    public double compute(double left, double right) throws ErrorCodeException {
        if (left > Integer.MAX_VALUE || right > Integer.MAX_VALUE) {
            throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
        }
        return IntMath.evaluate((int) left, (int) right);
    }
}
