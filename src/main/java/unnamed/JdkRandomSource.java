/*
 * Adapts a java.util.Random to RandomSource by handing each call to it. Only the int array seed
 * needs its own step, which folds the array into one long seed.
 */
package unnamed;

import java.util.Random;

/**
 * A RandomSource that draws from a java.util.Random.
 */
public class JdkRandomSource implements RandomSource {

    private final Random random;

    public JdkRandomSource(Random random) {
        this.random = random;
    }

    public void setSeed(int seed) {
        random.setSeed(seed);
    }

    public void setSeed(int[] seed) {
        // Each element is folded in as combined * 4294967291 + s, with long overflow wrapping.
        // Seed {1, 2} gives 1, then 4294967291 + 2 = 4294967293. An empty array gives seed 0.
        long combined = 0L;
        for (int s : seed) {
            combined = combined * 4294967291L + s;
        }
        random.setSeed(combined);
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }

    public int nextInt() {
        return random.nextInt();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public long nextLong() {
        return random.nextLong();
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double nextDouble() {
        return random.nextDouble();
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }
}
