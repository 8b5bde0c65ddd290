package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A block that lists allocation-table blocks beyond the ones that the file header holds: as many
 * block numbers as fit, less one place, which links to the next such block (-2 for the last).
 */
public final class IndirectBlock extends StreamEncoder {
    private final int[] entries;

    private IndirectBlock(BlockInfo info, int[] indices, int from, int next) {
        super(info);
        entries = new int[info.getWordCount()];
        Arrays.fill(entries, -1);
        System.arraycopy(indices, from, entries, 0, Math.min(info.getLastIndex(), indices.length - from));
        entries[info.getLastIndex()] = next;
    }

    /** The number of blocks that the given number of block numbers takes. */
    public static int countBlocks(BlockInfo info, int count) {
        int perBlock = info.getLastIndex();
        return (count + perBlock - 1) / perBlock;
    }

    /** The blocks that hold the given block numbers, themselves stored from block {@code startBlock} on. */
    public static IndirectBlock[] build(BlockInfo info, int[] indices, int startBlock) {
        IndirectBlock[] blocks = new IndirectBlock[countBlocks(info, indices.length)];
        for (int i = 0; i < blocks.length; i++) {
            int next = i + 1 < blocks.length ? startBlock + i + 1 : -2;
            blocks[i] = new IndirectBlock(info, indices, i * info.getLastIndex(), next);
        }
        return blocks;
    }

    @Override
    public void writeBody(OutputStream out) throws IOException {
        byte[] data = new byte[entries.length * 4];
        for (int i = 0; i < entries.length; i++) {
            ByteReader2.writeInt(data, i * 4, entries[i]);
        }
        writeBytes(out, data);
    }
}
