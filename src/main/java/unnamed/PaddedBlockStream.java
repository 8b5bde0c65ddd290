/*
 * Splits a list of records into groups the size of the header's block count. The last group is
 * padded with no-op records so every group is full. Writing a group writes its records in order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Used to pad the blocks up to the specified block size.
 *
 */
public final class PaddedBlockStream extends StreamEncoder {
    private FixedRecord[] blocks;

    @Override
    public void writeBody(OutputStream os) throws IOException {
        int blockCount = header.getBlockCount();
        for (int i = 0; i < blockCount; i++) {
            blocks[i].writeTo(os);
        }
    }

    private PaddedBlockStream(BlockInfo header, FixedRecord[] streams, int offset) {
        super(header);

        blocks = new FixedRecord[header.getBlockCount()];

        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = streams[i + offset];
        }
    }

    public static Block[] split(BlockInfo header, List encoders) {
        int blockCount = header.getBlockCount();
        // Rounds up, e.g. 10 encoders with a block count of 4 give 3 groups over a backing array
        // of 12, whose last 2 slots get NoOpTask. A block count of 0 throws ArithmeticException
        // here.
        int blocks = (encoders.size() + blockCount - 1) / blockCount;
        FixedRecord[] blockBacking = new FixedRecord[blocks * blockCount];

        Object[] references = encoders.toArray(new FixedRecord[0]);
        System.arraycopy(references, 0, blockBacking, 0, encoders.size());
        for (int i = encoders.size(); i < blockBacking.length; i++) {
            blockBacking[i] = new NoOpTask();
        }

        Block[] streams = new Block[blocks];
        for (int i = 0; i < blocks; i++) {
            // Each stream copies the window of blockCount entries that starts at i * blockCount.
            streams[i] = new PaddedBlockStream(header, blockBacking, i * blockCount);
        }
        return streams;
    }

}
