package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A table of strings written by {@link BlockIndexTable}: its two counts, then its strings, while it notes
 * where every eighth string starts in the record (its 4-byte header counted), for at most 128 buckets.
 */
class BlockIndexTableTest {

    /** Strings of two narrow characters: 2 bytes of length, 1 of flags and 2 of characters each. */
    private static IndexedList<Item2> strings(int count) {
        IndexedList<Item2> list = new IndexedList<>();
        for (int i = 0; i < count; i++)
            list.add(new Item2("s" + (i % 10)));
        return list;
    }

    @Test
    void notesWhereEveryEighthStringStarts() {
        BlockIndexTable table = new BlockIndexTable(strings(10), 25, 10);
        RecordOutput out = RecordOutput.create();
        table.write(out);

        // header 4 + the two counts 8: string 0 at 12, string 8 at 12 + 8 * 5 = 52
        assertArrayEquals(new int[] {12, 52}, table.getPixelData());
        assertArrayEquals(new int[] {12, 52}, table.getIndexes());
        assertEquals(12 + 10 * 5, out.getTotalSize());
    }

    @Test
    void aLongTableIsIndexedInItsFirst128BucketsOnly() {
        // 1100 strings make 138 buckets of 8; the index keeps the first 128, the strings are all written
        BlockIndexTable table = new BlockIndexTable(strings(1100), 1100, 10);
        RecordOutput out = RecordOutput.create();
        table.write(out);

        int[] offsets = table.getPixelData();
        assertEquals(128, offsets.length);
        assertEquals(12, offsets[0]);
        assertEquals(12 + 127 * 8 * 5, offsets[127]);
        assertEquals(12 + 1100 * 5, out.getTotalSize());
    }
}
