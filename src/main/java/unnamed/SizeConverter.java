package unnamed;

/**
 * Converts a count of small blocks into the number of bytes they hold.
 */
public final class SizeConverter {
    /** The size of a small block, in bytes. */
    public static final int SMALL_BLOCK_SIZE = 64;

    /** Small blocks: 64 bytes (shift 6). */
    public static final BlockInfo SMALL_BLOCKS = new BlockInfo(SMALL_BLOCK_SIZE, (short) 6);

    private SizeConverter() {
    }

    public static int convert(int blockCount) {
        return blockCount * SMALL_BLOCK_SIZE;
    }
}
