package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Header block of a compound document.
 */
public class BlockHeader extends StreamEncoder implements Block {

    // fill value for bytes that aren't used
    private static final byte UNUSED_FILL = (byte) 0xFF;
    private byte[] data;
    private IntField generation;
    private IntField modTime;
    private IntField flags;
    private IntField indirectChain;
    private IntField usedBlockCount;
    private IntField fileSize;

    /**
     * Construct a block header.
     */
    public BlockHeader(BlockInfo blockInfo) {
        super(blockInfo);
        this.data = new byte[ blockInfo.getSize() ];
        Arrays.fill(this.data, UNUSED_FILL);
        new FixedWidthLong(0, -2226271756974174256L, data);
        new IntField(8, 0, data);
        new IntField(12, 0, data);
        new IntField(16, 0, data);
        new IntField(20, 0, data);
        new BoundedShortValue(24, (short) 0x3B, data);
        new BoundedShortValue(26, (short) 0x0003, data);
        new BoundedShortValue(28, (short) 0xFFFE, data);
        new BoundedShortValue(30, blockInfo.getFlags(), data);

        // with 4096-byte blocks, zero fill everything after the first 512 bytes
        if (blockInfo.getSize() == 0x1000) {
            for (int j = 512; j < data.length; j++) {
                data[ j ] = 0;
            }
        }

        new IntField(32, 6, data);
        new IntField(36, 0, data);
        new IntField(40, 0, data);
        fileSize = new IntField(44, 0, data);
        flags = new IntField(48, -2, data);
        new IntField(52, 0, data);
        new IntField(56, 4096, data);
        modTime = new IntField(60, -2, data);
        generation = new IntField(64, 0, data);
        indirectChain = new IntField(68, -2, data);
        usedBlockCount = new IntField(72, 0, data);
    }

    /**
     * Get the number of indirect blocks
     *
     * @param blockInfo the block info that has the static values for
     *                  the filesystem.
     * @param size      the number of allocation blocks
     * @return number of indirect blocks
     */
    public static int countIndirectBlocks(BlockInfo blockInfo, final int size) {
        if (size <= 109) {
            return 0;
        }
        return IndirectBlock.countBlocks(blockInfo, (size - 109));
    }

    /**
     * Write the block's data to an OutputStream.
     *
     * @param stream the OutputStream to which the stored data should be
     *               written
     * @throws IOException on problems writing to the specified stream
     */
    @Override
    public void writeBody(OutputStream stream)
            throws IOException {
        writeBytes(stream, this.data);
    }

    public void setGeneration(int object) {
        generation.setAndWrite(object, data);
    }

    /**
     * Set the file modification time.
     *
     * @param object the new value
     */
    public void setModTime(final int object) {
        modTime.setAndWrite(object, data);
    }

    public void setFlags(final int object) {
        flags.setAndWrite(object, data);
    }

    /**
     * Build the block allocation tables
     *
     * @param size  the current size, in big blocks
     * @param start this is the index for the first block to take
     * @return the new block allocation table
     */
    public IndirectBlock[] allocateBlocks(final int size, final int start) {

        fileSize.setAndWrite(size, data);
        int index = 76;
        int blocksStart = start;
        // at most 109 block indices fit into the header
        int addresses = Math.min(size, 109);

        for (int i = 0; i < addresses; i += 1, index += 4) {
            new IntField(index, blocksStart, data);
            blocksStart++;
        }
        IndirectBlock[] indirects;
        if (size > 109) {
            int extra = size - 109;
            int[] indices = new int[ extra ];
            for (int j = 0; j < extra; j++) {
                indices[ j ] = start + j + 109;
            }
            indirects = IndirectBlock.build(header, indices, start + size);
            indirectChain.setAndWrite(start + size, data);
        } else {
            indirects = IndirectBlock.build(header, new int[ 0 ], 0);
            indirectChain.setAndWrite(-2, data);
        }
        usedBlockCount.setAndWrite(indirects.length, data);
        return indirects;
    }
}
