/*
 * Floating-point arithmetic rules: a pair of operands qualifies when either is a Double or Float
 * or a string that looks floating. Add, subtract and multiply give a BigDecimal when either
 * operand is one and a Double otherwise, while divide and remainder always work in double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumericOps extends TypeChecks {
    @Override
    public boolean matches(Object a, Object b) {
        return a instanceof Double || b instanceof Double || a instanceof Float || b instanceof Float
                || a != null && (Double.TYPE == a.getClass() || Float.TYPE == a.getClass())
                || b != null && (Double.TYPE == b.getClass() || Float.TYPE == b.getClass())
                || a instanceof String && ValueConverter2.looksFloating((String) a)
                || b instanceof String && ValueConverter2.looksFloating((String) b);
    }

    @Override
    public Number subtract(Number a, Number b) {
        // The other operand enters through new BigDecimal(double), which keeps the double's exact
        // binary value, so 0.1 becomes 0.1000000000000000055511151231257827....
        if (a instanceof BigDecimal)
            return ((BigDecimal) a).subtract(new BigDecimal(b.doubleValue()));
        if (b instanceof BigDecimal)
            return new BigDecimal(a.doubleValue()).subtract((BigDecimal) b);
        return new Double(a.doubleValue() - b.doubleValue());
    }

    @Override
    public Number multiply(Number a, Number b) {
        if (a instanceof BigDecimal)
            return ((BigDecimal) a).multiply(new BigDecimal(b.doubleValue()));
        if (b instanceof BigDecimal)
            return new BigDecimal(a.doubleValue()).multiply((BigDecimal) b);
        return new Double(a.doubleValue() * b.doubleValue());
    }

    @Override
    public Number add(Number a, Number b) {
        if (a instanceof BigDecimal)
            return ((BigDecimal) a).add(new BigDecimal(b.doubleValue()));
        if (b instanceof BigDecimal)
            return new BigDecimal(a.doubleValue()).add((BigDecimal) b);
        return new Double(a.doubleValue() + b.doubleValue());
    }

    /**
     * Works in double even for BigDecimal operands, so their extra precision is lost; division by
     * zero gives Infinity or NaN rather than an exception.
     */
    @Override
    public Number divide(Number a, Number b) {
        return new Double(a.doubleValue() / b.doubleValue());
    }

    @Override
    public Number remainder(Number a, Number b) {
        return new Double(a.doubleValue() % b.doubleValue());
    }

    /**
     * Throws NumberFormatException for text that is not a valid double.
     */
    @Override
    public Number parse(String s) {
        return new Double(s);
    }

    /**
     * BigInteger becomes an exact BigDecimal; every other non-Double, BigDecimal and Long
     * included, goes through doubleValue, so a Long of 2^53 + 1 becomes 2^53.
     */
    @Override
    public Number normalize(Number v) {
        if (v instanceof Double) {
            return v;
        }
        if (v instanceof BigInteger) {
            return new BigDecimal((BigInteger) v);
        }
        return new Double(v.doubleValue());
    }
}
