package unnamed;

/**
 * Comparator for double values by sign, exponent and mantissa.
 * NaN and infinite values are rejected with an
 * {@link IllegalArgumentException}.
 */
public final class DoubleComparator {

	public static int compare(double a, double b) {
		
        long aBits = Double.doubleToLongBits(a);
        long bBits = Double.doubleToLongBits(b);

        int aExp = DoubleBits.exponentOf(aBits);
        int bExp = DoubleBits.exponentOf(bBits);

        // reject NaN and infinite values
        if (aExp == 2047) {
            throw new IllegalArgumentException(DebugDump.unmaskString("") 
        			+ describe(a));
        }
        if (bExp == 2047) {
            throw new IllegalArgumentException(EncoderStream.j("") 
        			+ describe(b));
        }
        
        boolean aNegative = aBits < 0;
        boolean bNegative = bBits < 0;

        if(aNegative != bNegative)
            return aNegative ? -1 : 1;
        int expDiff = aExp - bExp;

        if (Math.abs(expDiff) > 1)
            return aNegative ? -expDiff : expDiff;

        if (Math.abs(expDiff) != 1 && aBits == bBits)
            return 0;

        if (aExp == 0) {
            if (bExp == 0) {
                long aMantissa = aBits & 0xfffffffffffffL;
                long bMantissa = bBits & 0xfffffffffffffL;
                return compareMantissas(aMantissa, bMantissa, aNegative);
            }
            // a is subnormal
            return -compareSubnormal(bBits, aBits, aNegative);
        }
        if (bExp == 0) {
            // b is subnormal
            return compareSubnormal(aBits, bBits, aNegative);
        }
        DoubleDecomposition aDcmp = DoubleDecomposition.fromBits(aBits,
                aExp - 1023);
        DoubleDecomposition bDcmp = DoubleDecomposition.fromBits(bBits,
                bExp - 1023);
        LogValue aFP = aDcmp.toPackedFloat().toLogValue();
        LogValue bFP = bDcmp.toPackedFloat().toLogValue();
        int result = aFP.compareTo(bFP);
        return aNegative ? -result : result;
    }

    /**
    * Constructs a message describing the specified number
    * for use in an exception thrown when a NaN or infinite value
    * is detected.
    *
    * @param d number
    *
    * @return message
    */
    private static String describe(double d) {
       long bits = Double.doubleToLongBits(d);
       return DebugDump.unmaskString("") + Long.toHexString(bits).toUpperCase();
    }

    private static int compareMantissas(long aMantissa, long bMantissa, boolean aNegative)
    {
        int result = aMantissa > bMantissa ? 1 : (aMantissa < bMantissa ? -1 : 0);

        return aNegative ? -result : result;
    }


    private static int compareSubnormal(long aBits, long bBits, boolean aNegative)
    {
        long bMantissa = bBits & 0xfffffffffffffL;
        if (bMantissa == 0L)
        {
            // b has an empty mantissa, the sign decides
            return aNegative ? -1 : 1;
        }

        // a has a tiny mantissa and b one near the maximum
        long aMantissa = aBits & 0xfffffffffffffL;
        if (aMantissa <= 7L && bMantissa >= 4503599627370490L)
        {
            if (aMantissa == 7L && bMantissa == 4503599627370490L)
                return 0;
            return aNegative ? 1 : -1;
        }

        return aNegative ? -1 : 1;
    }


}
