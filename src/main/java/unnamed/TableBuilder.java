/*
 * Builds a chained table. writeRun appends runs in which each entry holds the position of the next
 * entry and -2 ends the run. encodeBlock sizes two extra runs, one for block columns and one for
 * index columns, so that they also cover their own entries, then rebuilds the columns that writeTo
 * outputs in order. The state value starts at -2 and is only stored and returned.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TableBuilder implements Block, IntAccessor {
    private BlockInfo table;
    private IntList pool;
    private int state;
    private BlockColumn[] columns;

    public void setValue(int value) {
        this.state = value;
    }

    /**
     * Example: with 5 entries already pooled, writeRun(3) adds 6, 7 and -2 at positions 5, 6 and 7
     * and returns 5. A count of 0 adds nothing and still returns the current size.
     */
    public int writeRun(int count) {
        int size = this.pool.size();
        for (int i = 1; i < count; i++) {
            this.pool.add(i + size);
        }
        if (count > 0) {
            this.pool.add(-2);
        }
        return size;
    }

    public int getValue() {
        return this.columns.length;
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        for (BlockColumn column : this.columns) {
            column.writeTo(outputStream);
        }
    }

    public int getState() {
        return state;
    }

    public void rebuildColumns() {
        this.columns = BlockColumn.createAll(this.table, this.pool.toArray());
    }

    public int encodeBlock() {
        int blockCount = 0;
        int indexCount = 0;
        // Repeats until both counts also cover the entries they need themselves
        while (true) {
            int neededBlocks = BlockColumn.requiredCount(this.table, blockCount + indexCount + this.pool.size());
            int neededIndex = IndexColumn.requiredCount(this.table, neededBlocks);
            // A pass that changes neither count means the sizes are stable, so both runs are
            // written in that order and the columns are rebuilt from the pool.
            if (blockCount == neededBlocks && indexCount == neededIndex) {
                int start = writeRun(blockCount);
                writeRun(indexCount);
                rebuildColumns();
                return start;
            }
            blockCount = neededBlocks;
            indexCount = neededIndex;
        }
    }

    public TableBuilder(BlockInfo blockTable) {
        this.table = blockTable;
        this.state = -2;
        this.pool = new IntList();
        this.columns = new BlockColumn[0];
    }
}
