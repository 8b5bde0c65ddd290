package unnamed;

import java.util.List;

/**
 * Hands out the records of a list one by one, with a look at the next one.
 */
public final class RecordStream {

    private final List<? extends Entry2> list;
    private int nextIndex;

    public RecordStream(List<? extends Entry2> list, int startIndex) {
        this.list = list;
        this.nextIndex = startIndex;
    }

    public boolean hasNext() {
        return nextIndex < list.size();
    }

    public Entry2 getNext() {
        if (!hasNext()) {
            throw new RuntimeException("Attempt to read past end of record stream");
        }
        return list.get(nextIndex++);
    }

    /** @return the class of the next record, or {@code null} at the end */
    public Class<? extends Entry2> peekNextClass() {
        return hasNext() ? list.get(nextIndex).getClass() : null;
    }

    /** @return the type of the next record, or -1 at the end */
    public int peekNextSid() {
        return hasNext() ? list.get(nextIndex).getRecordId() : -1;
    }
}
