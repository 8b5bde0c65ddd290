/*
 * Compares two PointValuePair results by their values, placing nulls after non-nulls, in the
 * direction set by the ResultOrder given at construction.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the results of a batch from best to worst; missing results come last.
 */
public class ResultComparator implements Comparator<PointValuePair> {

    public final BatchEvaluator owner;

    public final ResultOrder order;

    public ResultComparator(BatchEvaluator owner, ResultOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public int compare(PointValuePair o1, PointValuePair o2) {
        if (o1 == null) {
            // Two nulls compare equal.
            return (o2 == null) ? 0 : 1;
        } else if (o2 == null) {
            return -1;
        }
        final double v1 = o1.getValue();
        final double v2 = o2.getValue();
        // MINIMIZE sorts ascending, so values 3 and 5 give a negative result and 3 comes first;
        // MAXIMIZE swaps the arguments so 5 comes first.
        return (order == ResultOrder.MINIMIZE) ? Double.compare(v1, v2) : Double.compare(v2, v1);
    }
}
