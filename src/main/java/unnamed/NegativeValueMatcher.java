/*
 * Accepts only strictly negative values; zero and every positive value are rejected.
 */
package unnamed;

public final class NegativeValueMatcher extends ValueComparator {
    @Override
    public boolean accepts(final int pValue) {
        return pValue < 0;
    }
}
