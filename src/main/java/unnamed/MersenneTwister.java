package unnamed;

/**
 * Table-driven pseudo-random number generator with a 19937-bit state.
 */
public class MersenneTwister extends AbstractTableGenerator {

    /**
     * Size of the state in bits.
     */
    private static final int mersenneExponent = 19937;

    /**
     * Third recurrence parameter.
     */
    private static final int shiftThree = 449;

    /**
     * Second recurrence parameter.
     */
    private static final int shiftTwo = 179;

    /**
     * First recurrence parameter.
     */
    private static final int shiftOne = 70;

    private static final long defaultSeed = -7462102162223815419L;

    /**
     * Creates a new random number generator using a single {@code long}
     * seed.
     * @param seed Initial seed.
     */
    public MersenneTwister(final long seed) {
        super(mersenneExponent, shiftOne, shiftTwo, shiftThree, seed);
    }

    /**
     * Creates a new random number generator using a single {@code int}
     * seed.
     * @param seed Initial seed.
     */
    public MersenneTwister(final int seed) {
        super(mersenneExponent, shiftOne, shiftTwo, shiftThree, seed);
    }

    /**
     * Creates a new random number generator seeded by the base class.
     */
    public MersenneTwister() {
        super(mersenneExponent, shiftOne, shiftTwo, shiftThree);
    }

    /**
     * Creates a new random number generator from a given array of seed values.
     * @param seed Initial seed.
     */
    public MersenneTwister(final int[] seed) {
        super(mersenneExponent, shiftOne, shiftTwo, shiftThree, seed);
    }

    /** {@inheritDoc} */
    @Override
    public int nextInt(int bits) {
        final int nextIndex = nextIndices[index];
        final int maskIndex = maskIndices[index];
        final int v0 = state[index];
        final int v1 = state[offsets1[index]];
        final int v2 = state[offsets2[index]];
        final int v3 = state[offsets3[index]];

        final int z0 = (0x80000000 & state[nextIndex]) ^ (0x7fffffff & state[maskIndex]);
        final int z1 = (v0 ^ (v0 << 25)) ^ (v1 ^ (v1 >>> 27));
        final int z2 = (v2 >>> 9) ^ (v3 ^ (v3 >>> 1));
        final int z3 = z1 ^ z2;
        final int z4 = z0 ^ (z1 ^ (z1 << 9)) ^ (z2 ^ (z2 << 21)) ^ (z3 ^ (z3 >>> 21));

        state[index] = z3;
        state[nextIndex] = z4;
        state[maskIndex] &= 0x80000000;
        index = nextIndex;
        return z4 >>> (32 - bits);
    }

}
