/*
 * Computes and caches, for each exponent from 0 to 349, a power of a fixed base. Alongside the
 * power it keeps an 80-bit reciprocal with a binary exponent, and a copy truncated to at most 68
 * bits with a precision count. Entries are built on first request and then reused from a static
 * array.
 */
package unnamed;

import java.math.BigInteger;

public final class CachedPowerOfBase {
  private static final BigInteger BASE = new BigInteger(GammaTable.decodeString(""));

  private CachedPowerOfBase(int exp1) {
    BigInteger powerOfBase = BASE.pow(exp1);
    int powerOfBaseBitLength = powerOfBase.bitLength();
    int invertedBitLength = powerOfBaseBitLength + 80;
    // Dividing 2^(L+80) by the L-bit power gives a quotient a little over 80 bits. The next two
    // lines shift it so exactly 80 significant bits remain, and they fold the dropped bits into
    // the exponent.
    BigInteger reciprocal = BigInteger.ONE.shiftLeft(invertedBitLength).divide(powerOfBase);
    int reciprocalBitLengthNeeded = reciprocal.bitLength() - 80;
    this.reciprocal = reciprocal.shiftRight(reciprocalBitLengthNeeded);
    int reciprocalBitLength = powerOfBaseBitLength - reciprocalBitLengthNeeded;
    this.exponent = -(reciprocalBitLength + exp1 + 80);
    // A power longer than 68 bits keeps only its top 68 bits, and precision adds the dropped
    // count. For example, a 100-bit power drops 32 bits, so precision becomes exp1 + 32.
    int excessPowerBitLength = powerOfBase.bitLength() - 68;
    if (excessPowerBitLength > 0) {
      this.precision = exp1 + excessPowerBitLength;
      this.scaled = powerOfBase.shiftRight(excessPowerBitLength);
    } else {
      this.precision = exp1;
      this.scaled = powerOfBase;
    }
  }

  private static final CachedPowerOfBase[] cache = new CachedPowerOfBase[350];

  /**
   * exp must lie in 0..349, or the array access throws. The first call for an exponent builds the
   * entry and stores it, and later calls return that same object.
   */
  public static CachedPowerOfBase getInstance(int exp) {
    CachedPowerOfBase ret = cache[exp];
    if (ret == null) {
      ret = new CachedPowerOfBase(exp);
      cache[exp] = ret;
    }
    return ret;
  }

  public final BigInteger scaled;
  public final int precision;
  public final BigInteger reciprocal;
  public final int exponent;
}
