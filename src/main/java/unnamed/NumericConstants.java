package unnamed;

/**
 * Constants of double precision arithmetic.
 */
public final class NumericConstants {

    /** The smallest positive normal double, whose reciprocal does not overflow. */
    public static final double safeMinimum = 0x1.0p-1022;

    private NumericConstants() {
    }
}
