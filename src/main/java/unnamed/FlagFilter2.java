/*
 * A validity rule that accepts a segment exactly when the segment reports itself flagged.
 */
package unnamed;

public final class FlagFilter2 implements ValidityRule {
    public boolean accepts(ScalarSegment checkable) {
        return checkable.isFlagged();
    }
}
