package unnamed;

import java.util.Random;

/**
 * The random source that the clusterers use by default: the JDK's generator.
 */
public class DefaultRandomSource extends Random implements RandomSource {

    private static final long serialVersionUID = 1L;

    @Override
    public void setSeed(int seed) {
        setSeed((long) seed);
    }

    @Override
    public void setSeed(int[] seed) {
        long combined = 0L;
        for (int s : seed) {
            combined = combined * 4294967291L + s;
        }
        setSeed(combined);
    }
}
