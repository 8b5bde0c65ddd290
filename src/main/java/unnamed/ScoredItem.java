/*
 * Comparable scored item whose value is computed once and then cached. It can also take a value
 * from the first compatible candidate. Comparison orders items by value, ascending.
 */
package unnamed;

import java.util.Iterator;

public abstract class ScoredItem implements Comparable<ScoredItem>, Scorable {
    private static final double negativeInfinity;
    /**
     * Negative infinity marks the value as not yet computed.
     */
    private double cachedValue = Double.NEGATIVE_INFINITY;
    /**
     * Returns false, so findCompatible returns null and cacheBest leaves the cache unchanged
     * unless a subclass overrides this.
     */
    public boolean isCompatible(ScoredItem other) {
        return false;
    }

    public void cacheBest(Candidates candidates) {
        ScoredItem best = this.findCompatible(candidates);
        if (best != null) {
            this.cachedValue = best.getValue();
        }
        
    }

    public double getValue() {
        // If computeValue itself returns negative infinity, the result looks uncached and is
        // computed again on every call.
        if (cachedValue == Double.NEGATIVE_INFINITY) {
            cachedValue = computeValue();
        }
        return cachedValue;
    }

    /**
     * Returns the first candidate in iteration order that passes isCompatible, or null when none
     * does.
     */
    public ScoredItem findCompatible(Candidates candidates) {
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            ScoredItem candidate = (ScoredItem) iterator.next();
            if (this.isCompatible(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public int compareTo(ScoredItem other) {
        return Double.compare(getValue(), other.getValue());
    }

    static  {
        negativeInfinity = Double.NEGATIVE_INFINITY;
    }
}
