/*
 * Writes a list of Item2 entries after a two-int header and records where every eighth entry
 * starts in two parallel int arrays. The getters return the internal arrays themselves, and those
 * arrays hold positions only after write has run.
 */
package unnamed;

public final class BlockIndexTable {
    private final int[] pixelData;
    private final int blockCount;
    private final int blockSize;
    public int count;
    private final IndexedList<Item2> entries;
    private final int[] indexes;
    public int index;

    public int[] getPixelData()
    {
        return pixelData;
    }

    public void write(RecordOutput output)
    {
        output.writeInt(blockSize);
        output.writeInt(blockCount);
        for (int i = 0; i < entries.size(); i++) {
            // Entries form blocks of eight, and each block's slot gets the output size taken just
            // before its first entry is written. For example, entry 16 fills slot 2.
            if ((i % 8 == 0)) {
                int pos = output.getTotalSize();
                int pixelVal = i / 8;
                // At most 128 slots are recorded, so entries from index 1024 on are written
                // without a slot.
                if (pixelVal < 128) {
                    pixelData[pixelVal] = pos;
                    indexes[pixelVal] = pos;
                }
            }
            Item2 item = itemAt(i);
            item.writeTo(output);
        }
    }

    public BlockIndexTable(IndexedList<Item2> entries, int blockSize, int blockCount)
    {
        this.entries = entries;
        this.blockSize = blockSize;
        this.blockCount = blockCount;
        // Both arrays get the same length, taken from FixupFile.indexCount of the entry count.
        int pixelCount = FixupFile.indexCount(entries.size());
        this.pixelData = new int[pixelCount];
        this.indexes = new int[pixelCount];
    }

    public int[] getIndexes()
    {
        return this.indexes;
    }

    private Item2 itemAt(int index)
    {
        return itemAt(entries, index);
    }

    private static Item2 itemAt(IndexedList<Item2> map, int index)
    {
        return map.get(index);
    }
}
