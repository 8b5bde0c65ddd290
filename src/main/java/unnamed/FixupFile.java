package unnamed;

/**
 * The index into a table of strings: for each bucket of strings, where its first string starts in the stream
 * and within its record.
 */
public class FixupFile {

    /** strings to a bucket */
    public static final int BUCKET_SIZE = 8;
    /** the most buckets an index holds */
    public static final int MAX_BUCKETS = 128;

    private short type;
    private int[] offsets = new int[0];
    private int[] relativeOffsets = new int[0];

    /** @return the number of buckets for that many strings */
    public static int indexCount(int strings) {
        int count = strings / BUCKET_SIZE;
        if (strings % BUCKET_SIZE != 0) {
            count++;
        }
        return Math.min(count, MAX_BUCKETS);
    }

    /** @return the size of the index for that many strings */
    public static int blockSize(int strings) {
        return 4 + 2 + indexCount(strings) * 8;
    }

    /** Sets the number of strings to a bucket. */
    public void setType(short type) {
        this.type = type;
    }

    public void setEntries(int[] offsets, int[] relativeOffsets) {
        this.offsets = offsets;
        this.relativeOffsets = relativeOffsets;
    }
}
