package unnamed;

import java.util.Random;

public class Hashing {

  private Hashing() {

  }

  /**
   * <p>Polynomial hash of the keys.</p>
   *
   * <p>采用下面的公式依次计算每个字段的散列值：</p>
   * <code><pre>
   *   hash = hash * A + key;
   * </pre></code>
   * <p>其中：key 是要散列的字段</p>
   * <p>hash 是累计的散列值，初值为 0</p>
   * <p>A 是固定的一个质数(prime)：4294967291</p>
   *
   * @param keys the values to be hashed
   * @return the hashed long integer;
   */
  public static long polyHash(int[] keys) {
    long hash = 0;
    final long A = 0xfffffffbL;
    for (int key : keys) {
      hash = hash * A + key;
    }
    return hash;
  }

  /**
   * Wraps the given {@link Random} as a {@link RandomSource}.
   *
   * @param rand the generator to wrap
   * @return the wrapping source
   */
  public static RandomSource fromRandom(Random rand) {
    return new JdkRandomSource(rand);
  }

}
