package unnamed;

/**
 * The cached values of an outside sheet: the count record, then as many value records as it counts.
 */
public final class CachedValueBlock {
    private final PairRecord3 countRecord;
    private final IndexRange[] valueRecords;

    public CachedValueBlock(RecordStream in) {
        countRecord = (PairRecord3) in.getNext();
        int count = countRecord.getFirstValue();
        valueRecords = new IndexRange[count];
        for (int i = 0; i < count; i++) {
            valueRecords[i] = (IndexRange) in.getNext();
        }
    }
}
