package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * One block of the allocation table: the next-block numbers of as many blocks as fit into it
 * (four bytes each), unused places marked free (-1).
 */
public final class BlockColumn extends StreamEncoder {
    private final int[] entries;

    private BlockColumn(BlockInfo info, int[] values, int from) {
        super(info);
        entries = new int[entriesPerBlock(info)];
        Arrays.fill(entries, -1);
        System.arraycopy(values, from, entries, 0, Math.min(entries.length, values.length - from));
    }

    static int entriesPerBlock(BlockInfo info) {
        return info.getSize() / 4;
    }

    /** Splits the table's values into blocks. */
    public static BlockColumn[] createAll(BlockInfo info, int[] values) {
        BlockColumn[] columns = new BlockColumn[requiredCount(info, values.length)];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new BlockColumn(info, values, i * entriesPerBlock(info));
        }
        return columns;
    }

    /** The number of blocks that a table of the given number of values takes. */
    public static int requiredCount(BlockInfo info, int valueCount) {
        int perBlock = entriesPerBlock(info);
        return (valueCount + perBlock - 1) / perBlock;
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
