/*
 * Holds a list of Integer values that validate accepts only when each one is 0 or 1.
 */
package unnamed;

import java.util.List;

/**
 * A solution written as a string of bits, each value 0 or 1.
 */
public abstract class BitStringSolution extends ValidatedList<Integer> {

    public BitStringSolution(List<Integer> bits) throws InvalidValuesException {
        super(bits);
    }

    public BitStringSolution(Integer[] bits) throws InvalidValuesException {
        super(bits);
    }

    @Override
    public void validate(List<Integer> candidates) throws InvalidValuesException {
        // Stops at the first value outside 0..1 and reports it. A null element throws
        // NullPointerException when it is unboxed.
        for (Integer bit : candidates) {
            if (bit.intValue() < 0 || bit.intValue() > 1) {
                throw new InvalidValuesException(LocalizedFormats.BC, bit);
            }
        }
    }
}
