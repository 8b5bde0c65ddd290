package unnamed;

/**
 * The blocks that list the allocation table's blocks beyond the ones that the file header holds.
 */
public final class IndexColumn {
    /** The number of allocation-table blocks that the file header lists itself. */
    public static final int HEADER_ENTRIES = 109;

    private IndexColumn() {
    }

    /** The number of index blocks that the given number of allocation-table blocks needs. */
    public static int requiredCount(BlockInfo info, int tableBlocks) {
        if (tableBlocks <= HEADER_ENTRIES) {
            return 0;
        }
        return IndirectBlock.countBlocks(info, tableBlocks - HEADER_ENTRIES);
    }
}
