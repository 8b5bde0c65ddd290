package unnamed;

import java.util.List;

/**
 * Sizes of the small-block area of a file.
 */
public final class BlockSizes {
    private BlockSizes() {
    }

    /**
     * Pads the list of small blocks with empty ones up to whole blocks of the given size and gives the
     * number of those blocks.
     */
    public static int compute(BlockInfo info, List blocks) {
        int perBlock = info.getSize() / SizeConverter.SMALL_BLOCK_SIZE;
        int count = (blocks.size() + perBlock - 1) / perBlock;
        int missing = count * perBlock - blocks.size();
        if (missing > 0) {
            Block[] fill = CodeBlock2.split(SizeConverter.SMALL_BLOCKS, new byte[0], missing * SizeConverter.SMALL_BLOCK_SIZE);
            for (int i = 0; i < fill.length; i++) {
                blocks.add(fill[i]);
            }
        }
        return count;
    }
}
