package unnamed;

/**
 * One chunk of {@link IndexAllocator}: its record type, its instance (the entry id shifted by four),
 * how many indices it holds and the last index given to it.
 */
public class ChunkAllocation {

    private short type;
    private short instance;
    private int count;
    private int lastIndex;

    public void setType(short type) {
        this.type = type;
    }

    public void setInstance(short instance) {
        this.instance = instance;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }
}
