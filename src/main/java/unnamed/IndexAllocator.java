package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Allocates indices in a {@link ChunkTable}, in blocks of 1024 indices per type entry.
 */
public class IndexAllocator {

    public List entries = new ArrayList();
    public ChunkTable table;

    public IndexAllocator(ChunkTable xtoc) {
        this.table = xtoc;
    }

    public boolean hasEntry(short type) {
        for (int i = 0; i < table.getTypeEntries().length; i++) {
            if (table.getTypeEntries()[i].getType() == type) return true;
        }
        return false;
    }

    public int nextCapacity() {
        int beginIndex = table.getNextIndex();
        int i = beginIndex / 1024 + 1;
        return i * 1024;
    }

    /**
     * Allocates an index for the given type and counts it on the entry with that id.
     * @param cChunkType type, also used as the entry id
     * @return the allocated index
     */
    public int findOrAddEntry(short cChunkType) {
        ChunkAllocation c = getEntry(cChunkType);
        return insertEntry(cChunkType, c);
    }

    public void clear() {
        entries.clear();
    }

    public short firstFreeSlot() {
        short id = 1;
        while (hasEntry(id))
            id++;
        return id;
    }

    public ChunkAllocation allocate() {
        ChunkAllocation c = new ChunkAllocation();
        c.setType((short) -4088);
        short id = firstFreeSlot();
        c.setInstance((short) (id << 4));
        c.setCount(0);
        c.setLastIndex(-1);
        entries.add(c);
        table.addTypeEntry(id, 0);
        table.setChunkCount(table.getChunkCount() + 1);
        return c;
    }

    public ChunkAllocation getEntry(int id) {
        return (ChunkAllocation) entries.get(id - 1);
    }

    public ChunkTable getTable() {
        return table;
    }

    public int insertEntry(short type, ChunkAllocation c) {
        table.setInsertCount(table.getInsertCount() + 1);
        // Find a block of this type that is not full yet
        for (int i = 0; i < table.getTypeEntries().length; i++) {
            TypeEntry entry = table.getTypeEntries()[i];
            if (entry.getType() == type) {
                if (entry.getUsedCount() != 1024) {
                    int index = entry.getUsedCount() +
                            1024 * (i + 1);
                    entry.incrementUsedCount();
                    c.setCount(c.getCount() + 1);
                    c.setLastIndex(index);
                    if (index >= table.getNextIndex()) {
                        table.setNextIndex(index + 1);
                    }
                    return index;
                }
            }
        }
        // Add a new block for this type
        table.addTypeEntry(type, 0);
        table.getTypeEntries()[table.getTypeEntries().length - 1].incrementUsedCount();
        c.setCount(c.getCount() + 1);
        int index =
                1024 * (table.getTypeEntries().length);
        c.setLastIndex(index);
        if (index >= table.getNextIndex()) {
            table.setNextIndex(index + 1);
        }
        return index;
    }
}
