package unnamed;

/**
 * The table of index blocks that {@link IndexAllocator} hands out: one {@link TypeEntry} a block,
 * the next free index, and the counts of chunks and of inserted indices.
 */
public class ChunkTable {

    private TypeEntry[] typeEntries = new TypeEntry[0];
    private int nextIndex;
    private int chunkCount;
    private int insertCount;

    public TypeEntry[] getTypeEntries() {
        return typeEntries;
    }

    public void addTypeEntry(int type, int usedCount) {
        TypeEntry[] grown = new TypeEntry[typeEntries.length + 1];
        System.arraycopy(typeEntries, 0, grown, 0, typeEntries.length);
        grown[typeEntries.length] = new TypeEntry(type, usedCount);
        typeEntries = grown;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public int getInsertCount() {
        return insertCount;
    }

    public void setInsertCount(int insertCount) {
        this.insertCount = insertCount;
    }
}
