package unnamed;

/**
 * The record of a cell that shows a shared string: the index of that string in the
 * workbook's {@link ObjectSequence}, which a {@link StyledText} bound to the cell reads
 * and moves when its text changes.
 */
public class StringIndexRecord {
    private int index;

    public StringIndexRecord(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
