package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The type-specific math operations for {@code BigDecimal}s.
 */
public final class BigDecimalOps extends TypeChecks {

    /**
     * Divides two big decimals.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return The quotient
     */
    @Override
    public Number divide(Number op1, Number op2) {
        return ((BigDecimal) op1).divide((BigDecimal) op2, 4);
    } /* divide(Number, Number) */

    /**
     * Finds the remainder after dividing two numbers, computed as doubles.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return The remainder.
     */
    @Override
    public Number remainder(Number op1, Number op2) {
        return new Double(op1.doubleValue() % op2.doubleValue());
    } /* remainder(Number, Number) */

    /**
     * Converts the supplied number to a big decimal.
     *
     * @param op1 The number to convert.
     * @return The number as a big decimal.
     */
    @Override
    public Number normalize(Number op1) {
        if (op1 instanceof BigDecimal) {
            return op1;
        } else if (op1 instanceof  BigInteger) {
            return new BigDecimal((BigInteger) op1);
        } else {
            return new  BigDecimal(op1.doubleValue());
        }
    } /* normalize(Number) */
    
    /**
     * Finds the sum of two operands.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return The sum.
     */
    @Override
    public Number add(Number op1, Number op2) {
        return ((BigDecimal) op1).add((BigDecimal) op2);
    } /* add(Number, Number) */

    /**
     * Finds the difference of two operands.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return The difference.
     */
    @Override
    public Number subtract(Number op1, Number op2) {
        return ((BigDecimal) op1).subtract((BigDecimal) op2);
    } /* subtract(Number, Number) */

    /**
     * Parses a decimal.
     *
     * @param text The text to parse.
     * @return The decimal.
     */
    @Override
    public Number parse(String text) {
        return new BigDecimal(text);
    } /* parse(String) */

    /**
     * The product of two operands.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return The product.
     */
    @Override
    public Number multiply(Number op1, Number op2) {
        return ((BigDecimal) op1).multiply((BigDecimal) op2);
    } /* multiply(Number, Number) */

    /**
     * Checks if the operands are big decimals.
     *
     * @param op1 The first operand.
     * @param op2 The second operand.
     * @return {@code true} if one of the operands is big decimal.
     */
    @Override
    public boolean matches(Object op1, Object op2) {
        return ((op1 instanceof BigDecimal) || (op2 instanceof BigDecimal));
    } /* matches(Object, Object) */
}
