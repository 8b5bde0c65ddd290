/*
 * Constants for the IEEE 754 double layout, plus a method that extracts the biased exponent field
 * from raw bits.
 */
package unnamed;

public final class DoubleBits {

    private static final int mantissaBits = 52;
    private static final long exponentMask = 0x7ff0000000000000L;
    public static final long mantissaMask = 0xFFFFFFFFFFFFFL;
    public static final long implicitMantissa = 0x0010000000000000L;
    public static final int maxExponent = 0x7FF;
    public static final int exponentBias = 0x3FF;

    /**
     * Masks bits 52 to 62 and shifts them down, giving 0 to 2047. The bits of 1.0
     * (0x3FF0000000000000) yield 0x3FF, equal to exponentBias.
     */
    public static int exponentOf(final long bits) {
        return (int) ((bits & exponentMask) >> mantissaBits);
    }

}
