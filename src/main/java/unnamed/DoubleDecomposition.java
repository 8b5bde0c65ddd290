/*
 * Splits the raw bits of an IEEE 754 double into a 64-bit normalised mantissa and an unbiased
 * binary exponent, so that the value equals mantissa / 2^63 * 2^exponent. The normal and subnormal
 * paths in the long constructor both place the leading one on bit 63. toPackedFloat hands the pair
 * to LogValue.
 */
package unnamed;

import java.math.BigInteger;

public final class DoubleDecomposition
{
    private static final BigInteger IMPLICIT_BIT;
    private static final BigInteger MANTISSA_MASK;
    private final BigInteger mantissa;
    private final int exponent;
    
    private static BigInteger packMantissa(final long doubleBits) {
        // Keeps the 52 fraction bits, adds the implicit leading one and shifts left by 11, which
        // moves that one onto bit 63.
        return BigInteger.valueOf(doubleBits).and(DoubleDecomposition.MANTISSA_MASK).or(DoubleDecomposition.IMPLICIT_BIT).shiftLeft(11);
    }
    
    public BigInteger getMantissa() {
        return this.mantissa;
    }
    
    public DoubleDecomposition(final BigInteger mantissa, final int exponent) {
        // The mantissa must be exactly 64 bits long, meaning its top bit is set.
        if (mantissa.bitLength() != 64) {
            throw new IllegalArgumentException(MessageText.unscramble(""));
        }
        this.mantissa = mantissa;
        this.exponent = exponent;
    }
    
    public DoubleDecomposition(final long doubleBits) {
        int exponentBits = (int)(doubleBits >> 52);
        // A zero exponent field marks a subnormal. The fraction is shifted left until its highest
        // one reaches bit 63, and the exponent is lowered by the same shift. For bits = 1 the
        // shift is 63, giving mantissa 2^63 and exponent -1011 - 63 = -1074.
        if (exponentBits == 0) {
            BigInteger unshifted = BigInteger.valueOf(doubleBits);
            unshifted = unshifted.and(DoubleDecomposition.MANTISSA_MASK);
            final int shift = 64 - unshifted.bitLength();
            unshifted = unshifted.shiftLeft(shift);
            this.mantissa = unshifted;
            exponentBits &= 0x7FF;
            exponentBits = exponentBits - 1011 - shift;
            this.exponent = exponentBits;
        }
        else {
            final BigInteger unshifted = packMantissa(doubleBits);
            this.mantissa = unshifted;
            exponentBits &= 0x7FF;
            // For 1.0 the exponent field is 1023, which gives exponent 0 and mantissa 2^63.
            exponentBits -= 1023;
            this.exponent = exponentBits;
        }
    }
    
    public LogValue toPackedFloat() {
        return LogValue.fromParts(this.mantissa, this.exponent);
    }
    
    public static DoubleDecomposition fromBits(final long firstBitsNormalised, final int exponent) {
        return new DoubleDecomposition(packMantissa(firstBitsNormalised), exponent);
    }
    
    public int getExponent() {
        return this.exponent;
    }
    
    static {
        // These are the 52 fraction bits of a double and the bit just above them.
        MANTISSA_MASK = BigInteger.valueOf(4503599627370495L);
        IMPLICIT_BIT = BigInteger.valueOf(4503599627370496L);
    }
}
