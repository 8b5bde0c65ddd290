/*
 * Groups added (block, size) pairs into ranges in three stages: an open run of consecutive sizes
 * within one block, one pending BlockRange, and a list of finished ranges. When a run breaks, it
 * is first merged into the pending range through tryExtend. If that fails, the pending range is
 * moved to the list. contains checks all three stages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RunCollector {
    private final List<BlockRange> ranges;
    private BlockRange pendingRange;
    /**
     * runValue -1 means there is no open run, so -1 can't serve as a real block.
     */
    private int runValue;
    private int runStart;
    private int runEnd;
    
    public boolean contains(final int block, final int size) {
        // The finished ranges are scanned from newest to oldest, and the first match returns.
        for (int lastIndex = this.ranges.size() - 1, i = lastIndex; i >= 0; --i) {
            final BlockRange range = this.ranges.get(i);
            if (range.contains(block, size)) {
                return true;
            }
        }
        if (this.pendingRange != null && this.pendingRange.contains(block, size)) {
            return true;
        }
        if (this.runValue != -1 && this.runValue == block && this.runStart <= size && size <= this.runEnd) {
            return true;
        }
        return false;
    }
    
    public RunCollector() {
        this.ranges = new ArrayList<BlockRange>();
        this.runValue = -1;
    }
    
    public void add(final int block, final int size) {
        // The first pair opens a single-size run.
        if (this.runValue == -1) {
            this.runValue = block;
            this.runStart = size;
            this.runEnd = size;
        }
        else if (this.runValue == block && this.runEnd + 1 == size) {
            this.runEnd = size;
        }
        else {
            // A break, such as a third call add(3,8), turns run 3:5–6 into the pending range or
            // merges it there, and then opens the run 3:8–8.
            if (this.pendingRange == null) {
                this.pendingRange = new BlockRange(this.runValue, this.runStart, this.runEnd);
            }
            else if (!this.pendingRange.tryExtend(this.runValue, this.runStart, this.runEnd)) {
                this.ranges.add(this.pendingRange);
                this.pendingRange = new BlockRange(this.runValue, this.runStart, this.runEnd);
            }
            this.runValue = block;
            this.runStart = size;
            this.runEnd = size;
        }
    }
}
