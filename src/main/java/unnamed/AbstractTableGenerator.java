package unnamed;

/**
 * Base of the table-driven pseudo-random generators with a state of k bits held in 32-bit words
 * ({@link MersenneTwister}, {@link ShiftRegisterRandom}). It keeps the state and, for each position
 * of the current word, the positions of the words that the recurrence reads: the one before it, the
 * one two before it, and the ones at the three offsets m1, m2 and m3.
 */
public abstract class AbstractTableGenerator {

    protected int index;
    protected final int[] state;
    protected final int[] nextIndices;
    protected final int[] maskIndices;
    protected final int[] offsets1;
    protected final int[] offsets2;
    protected final int[] offsets3;

    protected AbstractTableGenerator(int k, int m1, int m2, int m3) {
        this(k, m1, m2, m3, System.nanoTime() + System.identityHashCode(new Object()));
    }

    protected AbstractTableGenerator(int k, int m1, int m2, int m3, int seed) {
        this(k, m1, m2, m3, new int[] { seed });
    }

    protected AbstractTableGenerator(int k, int m1, int m2, int m3, long seed) {
        this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) (seed & 0xffffffffL) });
    }

    protected AbstractTableGenerator(int k, int m1, int m2, int m3, int[] seed) {
        final int words = (k + 31) / 32;
        state = new int[words];
        nextIndices = new int[words];
        maskIndices = new int[words];
        offsets1 = new int[words];
        offsets2 = new int[words];
        offsets3 = new int[words];
        for (int j = 0; j < words; j++) {
            nextIndices[j] = (j + words - 1) % words;
            maskIndices[j] = (j + words - 2) % words;
            offsets1[j] = (j + m1) % words;
            offsets2[j] = (j + m2) % words;
            offsets3[j] = (j + m3) % words;
        }
        setSeed(seed);
    }

    /**
     * Fills the state from the seed words; the words past the seed are derived from the ones before.
     */
    public void setSeed(int[] seed) {
        int length = Math.min(seed.length, state.length);
        System.arraycopy(seed, 0, state, 0, length);
        if (length == 0) {
            state[0] = 1;
            length = 1;
        }
        for (int i = length; i < state.length; i++) {
            final long previous = state[i - length] & 0xffffffffL;
            state[i] = (int) ((1812433253L * (previous ^ (previous >>> 30)) + i) & 0xffffffffL);
        }
        index = 0;
    }

    /**
     * Returns the next pseudo-random value of the given number of bits.
     */
    public abstract int nextInt(int bits);
}
