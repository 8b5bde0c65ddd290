/*
 * Random number generator contract: seeding from an int array, an int or a long, and drawing
 * bytes, ints with or without a bound, longs, booleans, floats, doubles and Gaussian values.
 */
package unnamed;

public abstract interface RandomSource
{
  public abstract void setSeed(int[] seed);

  public abstract void setSeed(int seed);

  public abstract void setSeed(long seed);

  public abstract void nextBytes(byte[] bytes);

  public abstract int nextInt();

  public abstract int nextInt(int bound);

  public abstract long nextLong();

  public abstract boolean nextBoolean();

  public abstract float nextFloat();

  public abstract double nextDouble();

  public abstract double nextGaussian();
}
