/*
 * Two methods return their argument cast to String. readBlocks builds a store of small blocks. It
 * reads a chain of sectors from the big-block reader and slices each sector, in order, into pieces
 * of SizeConverter.SMALL_BLOCK_SIZE bytes. It wraps the pieces in a RawBlockList, constructs a
 * SectorChain from the allocation table's sectors and that list, and returns the list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringLookupF {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }

    /**
     * Reads the small blocks of a file: the root entry's chain of blocks, cut into small blocks, with
     * their allocation table, which starts at the given block.
     */
    public static SectorReader readBlocks(BlockInfo info, SectorReader blocks, DefaultRecord root, int tableStart)
            throws IOException {
        List<BytesSupplier> small = new ArrayList<BytesSupplier>();
        BytesSupplier[] data = blocks.readSectors(root.getSize(), -1);
        for (int i = 0; i < data.length; i++) {
            byte[] bytes = data[i].getBytes();
            // The loop condition drops any tail shorter than one small block; for example, a
            // sector whose length is eight and a half blocks gives 8 pieces, and its last half
            // block is lost.
            for (int offset = 0; offset + SizeConverter.SMALL_BLOCK_SIZE <= bytes.length;
                    offset += SizeConverter.SMALL_BLOCK_SIZE) {
                // Pieces are added sector by sector and in offset order, so a piece's position in
                // the list is its small-block number across the whole chain.
                small.add(new ByteArraySupplier(ByteReader2.copyRange(bytes, offset, SizeConverter.SMALL_BLOCK_SIZE)));
            }
        }
        RawBlockList list = new RawBlockList(small.toArray(new BytesSupplier[0]));
        // The constructor receives the table's chain, read from tableStart, together with the
        // list; nothing keeps a reference to the SectorChain object.
        new SectorChain(info, blocks.readSectors(tableStart, -1), list);
        return list;
    }

    /**
     * Returns the very array it was built with on every call, so a caller that writes to it
     * changes the stored block.
     */
    private static final class ByteArraySupplier implements BytesSupplier {
        private final byte[] bytes;

        ByteArraySupplier(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getBytes() {
            return bytes;
        }
    }
}
