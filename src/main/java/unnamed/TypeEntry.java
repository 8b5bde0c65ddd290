package unnamed;

/**
 * A block of 1024 indices of a {@link ChunkTable}, taken by one type: the type and how many of its indices are used.
 */
public class TypeEntry {

    private final int type;
    private int usedCount;

    public TypeEntry(int type, int usedCount) {
        this.type = type;
        this.usedCount = usedCount;
    }

    public int getType() {
        return type;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void incrementUsedCount() {
        usedCount++;
    }
}
