/*
 * Walks a tree's boundaries in order and yields each covered interval as a two-element array {low,
 * high}, with infinities where no boundary closes a side. The constructor and advance always
 * compute the next interval ahead of time. hasNext just checks whether one is pending, and next
 * hands it out before moving on.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator for {@link IntervalTree}
 */
public class IntervalIterator implements Iterator<double[]> {
    /**
     * Underlying tree
     */
    public final IntervalTree tree;
    /**
     * Current chunk
     */
    private double[] current;
    /**
     * Cursor
     */
    private IntervalNode<Interval2> cursor;

    /**
     * Constructs backed by the given tree
     * 
     * @param tree tree to get values from
     */
    public IntervalIterator(IntervalTree tree) {
        this.tree = tree;

        cursor = IntervalTree.firstBoundary(tree);

        // With no boundaries the whole line is either one interval or none, depending on the first
        // leaf's Boolean attribute.
        if (cursor == null) {
            if ((Boolean) IntervalTree.firstLeaf(tree, tree.getTree(false)).getAttribute()) {
                current = new double[] {Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
            } else {
                current = null;
            }
        } else if (IntervalTree.isIntervalEnd(tree, cursor)) {
            // A leading end boundary means the first interval starts at negative infinity. cursor
            // stays on that boundary, so the next scan starts from it.
            current = new double[] {Double.NEGATIVE_INFINITY, IntervalTree.boundaryValue(tree, cursor)};
        } else {
            advance();
        }
    }

    /**
     * Advances to next interval
     */
    private void advance() {
        IntervalNode<Interval2> lo = this.cursor;
        // Skips to the first start boundary at or after cursor and then searches from there for an
        // end. If no end is found, the interval stays open to positive infinity and the iteration
        // finishes after it.
        while (lo != null && !IntervalTree.isIntervalStart(tree, lo)) {
            lo = IntervalTree.nextBoundary(tree, lo);
        }

        if (lo == null) {
            cursor = null;
            current = null;
            return;
        }

        IntervalNode<Interval2> hi = lo;
        while (hi != null && !IntervalTree.isIntervalEnd(tree, hi)) {
            hi = IntervalTree.nextBoundary(tree, hi);
        }

        if (hi != null) {
            current = new double[] {IntervalTree.boundaryValue(tree, lo), IntervalTree.boundaryValue(tree, hi)};
            cursor = hi;
        } else {
            current = new double[] {IntervalTree.boundaryValue(tree, lo), Double.POSITIVE_INFINITY};
            cursor = null;
        }
    }

    /**
     * Checks for next
     * 
     * @return <b>true</b> if next item exists
     */
    public boolean hasNext() {
        return current != null;
    }

    /**
     * Gets next item
     * 
     * @return next item
     */
    public double[] next() {
        if (current == null) {
            throw new NoSuchElementException();
        }

        double[] t = current;
        advance();
        return t;
    }

    /**
     * Unsupported
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
