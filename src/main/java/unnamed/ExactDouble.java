/*
 * Maps a vector of doubles to an array of longs whose word-by-word order is the order compareTo
 * reports. The constructor records NaN and infinities as flags and finds the lowest and highest
 * binary positions used by finite nonzero elements. expandBits then fills the array from getBit,
 * one bit position at a time across all elements. compareTo may call expandBits on either operand
 * to align it with the other, so a comparison can rebuild bit arrays.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds a vector of doubles as an interleaved bit pattern so that vectors
 * can be compared exactly.
 */
@Deprecated public class ExactDouble
  implements Comparable<ExactDouble>
{
  private boolean hasNegInfinity;
  private static final long MANTISSA_MASK = 4503599627370495L;
  private static final long IMPLICIT_BIT = 4503599627370496L;
  private boolean hasNaN;
  private static final long EXPONENT_MASK = 9218868437227405312L;
  private boolean hasPosInfinity;
  private static final long SIGN_MASK = -9223372036854775808L;
  private double[] values;
  private int highBit;
  private long[] bits;
  private int lowBit;
  
  public ExactDouble(double... values)
  {
    // The input is cloned here and in getValues, so neither the caller's array nor a returned copy
    // shares storage with this object.
    this.values = ((double[])values.clone());
    
    int highBit = Integer.MIN_VALUE;
    this.lowBit = Integer.MAX_VALUE;
    
    this.hasPosInfinity = false;
    this.hasNegInfinity = false;
    this.hasNaN = false;
    for (int i = 0; i < values.length; i++) {
      if (Double.isInfinite(values[i]))
      {
        if (values[i] < 0.0D) {
          this.hasNegInfinity = true;
        } else {
          this.hasPosInfinity = true;
        }
      }
      else if (Double.isNaN(values[i]))
      {
        this.hasNaN = true;
      }
      else
      {
        long b = Double.doubleToLongBits(values[i]);
        long m = significand(b);
        if (m != 0L)
        {
          int exponent = exponent(b);
          // A finite value equals its significand times 2 to its exponent, so its set bits span
          // exponent plus the lowest to exponent plus the highest bit index; zero has no set bits
          // and is skipped.
          highBit = MathUtils.max(highBit, exponent + bitLength(m));
          this.lowBit = MathUtils.min(this.lowBit, exponent + lowestSetBit(m));
        }
      }
    }
    // Both infinities together are handled as NaN.
    if ((this.hasPosInfinity) && (this.hasNegInfinity))
    {
      this.hasPosInfinity = false;
      this.hasNegInfinity = false;
      this.hasNaN = true;
    }
    // With no finite nonzero element, a single zero word represents the whole pattern and
    // expandBits keeps it.
    if (this.lowBit <= highBit) {
      expandBits(highBit + 16);
    } else {
      this.bits = new long[] { 0L };
    }
  }
  
  public int hashCode()
  {
    int hash = Arrays.hashCode(this.values);
    hash = hash * 37 + this.highBit;
    hash = hash * 37 + this.lowBit;
    hash = hash * 37 + (this.hasPosInfinity ? 97 : 71);
    hash = hash * 37 + (this.hasNegInfinity ? 97 : 71);
    hash = hash * 37 + (this.hasNaN ? 97 : 71);
    
    return hash;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof ExactDouble)) {
      return compareTo((ExactDouble)other) == 0;
    }
    return false;
  }
  
  /**
   * Returns the index of the highest set bit by halving the search over 32, 16, 8, 4, 2 and 1
   * bits: 1 gives 0 and 2^52 gives 52.
   */
  private static int bitLength(long x)
  {
    long y = x;
    long mask = 4294967295L;
    int bitLength = 0;
    int shift = 32;
    while (shift != 0)
    {
      long truncated = y & mask;
      if (truncated != y)
      {
        bitLength |= shift;
        y >>= shift;
      }
      shift >>= 1;
      mask >>= shift;
    }
    return bitLength;
  }
  
  public double[] getValues()
  {
    return (double[])this.values.clone();
  }
  
  private static int lowestSetBit(long x)
  {
    // Returns the index of the lowest set bit by testing whether the low 32, 16 and smaller groups
    // of bits are all zero; the arithmetic shift keeps the mask's upper ones, and 8 gives 3.
    long y = x;
    long mask = -4294967296L;
    int lowestSetBit = 0;
    int shift = 32;
    while (shift != 0)
    {
      long truncated = y & mask;
      if (truncated == y)
      {
        lowestSetBit |= shift;
        y >>= shift;
      }
      shift >>= 1;
      mask >>= shift;
    }
    return lowestSetBit;
  }
  
  public int compareTo(ExactDouble other)
  {
    if (this.values.length != other.values.length) {
      return this.values.length - other.values.length;
    }
    if (this.hasNaN) {
      return 1;
    }
    if (other.hasNaN) {
      return -1;
    }
    if ((this.hasNegInfinity) || (other.hasPosInfinity)) {
      return -1;
    }
    if ((this.hasPosInfinity) || (other.hasNegInfinity)) {
      return 1;
    }
    if (this.highBit < other.highBit) {
      expandBits(other.highBit);
    } else if (this.highBit > other.highBit) {
      other.expandBits(this.highBit);
    }
    int minLength = MathUtils.min(this.bits.length, other.bits.length);
    // Each word holds only 63 bits and leaves its sign bit clear, so signed comparison matches
    // unsigned order.
    for (int i = 0; i < minLength; i++) {
      if (this.bits[i] < other.bits[i]) {
        return -1;
      }
      if (this.bits[i] > other.bits[i]) {
        return 1;
      }
    }
    if (this.bits.length < other.bits.length) {
      return -1;
    }
    if (this.bits.length > other.bits.length) {
      return 1;
    }
    return 0;
  }
  
  // Walks the characters from the end, XOR-ing them alternately with two keys.
  public static String unscramble(Object o)
  {
    // A non-String argument throws ClassCastException. The key used depends only on distance from
    // the end, so applying the method twice returns the input.
    String s = (String)o;
    int length = s.length();
    char[] ac = new char[length];
    int altAmount = 4 << 4 ^ (3 << 2 ^ 1);
    int amount = 4;
    for (int p2 = length - 1; p2 >= 0;)
    {
      ac[p2] = ((char)(s.charAt(p2) ^ amount));
      p2--;
      if (p2 < 0) {
        break;
      }
      ac[p2] = ((char)(s.charAt(p2) ^ altAmount));
      p2--;
    }
    return new String(ac);
  }
  
  private static long significand(long bits)
  {
    // A zero exponent field doubles the mantissa so subnormals share the scale of exponent field
    // 1; otherwise the implicit bit is added. Together with exponent() this gives 1.0 as 2^52
    // times 2^-52.
    return (bits & 0x7FF0000000000000L) == 0L ? (bits & 0xFFFFFFFFFFFFFL) << 1 : 0x10000000000000L | bits & 0xFFFFFFFFFFFFFL;
  }
  
  private static long signBit(long bits)
  {
    return bits & 0x8000000000000000L;
  }
  
  private static int exponent(long bits)
  {
    return (int)((bits & 0x7FF0000000000000L) >> 52) - 1075;
  }
  
  // Two's complement bit of value vIndex at binary position eIndex.
  private int getBit(int vIndex, int eIndex)
  {
    long b = Double.doubleToLongBits(this.values[vIndex]);
    int exponent = exponent(b);
    if ((eIndex < exponent) || (eIndex > this.highBit)) {
      return 0;
    }
    // highBit holds the inverted sign, so non-negative values get 1 there and order above negative
    // ones; positions above the significand repeat the sign.
    if (eIndex == this.highBit) {
      return signBit(b) == 0L ? 1 : 0;
    }
    if (eIndex > exponent + 52) {
      return signBit(b) == 0L ? 0 : 1;
    }
    long m = signBit(b) == 0L ? significand(b) : -significand(b);
    return (int)(m >> eIndex - exponent & 1L);
  }
  
  private void expandBits(int neededHighBit)
  {
    // Rounds up to a multiple of 32; 70 becomes 96.
    this.highBit = (neededHighBit + 31);
    this.highBit -= this.highBit % 32;
    if ((this.bits != null) && (this.bits.length == 1) && (this.bits[0] == 0L)) {
      return;
    }
    int neededBits = this.highBit + 1 - this.lowBit;
    // Positions are packed 63 per long, so 64 positions need 2 longs per element.
    int neededLongs = (neededBits + 62) / 63;
    
    this.bits = new long[this.values.length * neededLongs];
    
    int entryIndex = 0;
    int bitSelect = 62;
    long word = 0L;
    // From highBit downward, each position contributes one bit from every element in index order,
    // filling bits 62 to 0 of a word before storing it.
    for (int eIndex = this.highBit; entryIndex < this.bits.length;)
    {
      for (int vIndex = 0; vIndex < this.values.length; vIndex++)
      {
        if (getBit(vIndex, eIndex) != 0) {
          word |= 1L << bitSelect;
        }
        if (bitSelect-- == 0)
        {
          this.bits[(entryIndex++)] = word;
          
          word = 0L;
          bitSelect = 62;
        }
      }
      eIndex--;
    }
  }

    /**
     * Casts to String; any other argument type throws ClassCastException.
     */
    public static String j(Object s) {
        return (String) s;
    }
}
