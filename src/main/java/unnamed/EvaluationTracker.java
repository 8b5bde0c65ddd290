package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows the formula cells being evaluated, one inside another, and the cells that each
 * one reads, so that its cached result is dropped when one of them changes; a cell
 * that is reached again while it is still being evaluated is a circular reference.
 */
public final class EvaluationTracker {

    private final ResourceCache cache;
    private final List<Frame> frames = new ArrayList<Frame>();
    private final Set<Node3> evaluating = new HashSet<Node3>();

    public EvaluationTracker(ResourceCache cache) {
        this.cache = cache;
    }

    /**
     * Starts the evaluation of a formula cell.
     *
     * @return false if the cell is already being evaluated (a circular reference)
     */
    public boolean enter(ConditionalNode entry) {
        if (!evaluating.add(entry)) {
            return false;
        }
        frames.add(new Frame(entry));
        return true;
    }

    /** Stores the result of the formula cell being evaluated, with the cells it read. */
    public void setResult(Value result) {
        if (frames.isEmpty()) {
            throw new IllegalStateException();
        }
        Frame frame = frames.get(frames.size() - 1);
        if (result == TypeCode4.NEGATIVE_SIXTY && frames.size() > 1) {
            // a circular reference: the result of an outer cell, not of this one
            return;
        }
        frame.entry.init(result, frame.inputs.toArray(new Node3[0]), null);
    }

    /** Ends the evaluation of the formula cell started last. */
    public void exit(Node3 entry) {
        if (frames.isEmpty()) {
            throw new IllegalStateException();
        }
        Frame frame = frames.remove(frames.size() - 1);
        if (frame.entry != entry) {
            throw new IllegalStateException();
        }
        evaluating.remove(entry);
    }

    /** Notes that the formula cell being evaluated reads another formula cell. */
    public void track(Node3 entry) {
        if (!frames.isEmpty()) {
            frames.get(frames.size() - 1).inputs.add(entry);
        }
    }

    /** Notes that the formula cell being evaluated reads a plain value. */
    public void recordValue(int depth, int sheetIndex, int row, int column, Value value) {
        if (!frames.isEmpty()) {
            frames.get(frames.size() - 1).inputs.add(cache.acquire(depth, sheetIndex, row, column, value));
        }
    }

    private static final class Frame {
        final ConditionalNode entry;
        final Set<Node3> inputs = new LinkedHashSet<Node3>();

        Frame(ConditionalNode entry) {
            this.entry = entry;
        }
    }
}
