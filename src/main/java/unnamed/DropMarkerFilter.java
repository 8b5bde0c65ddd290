package unnamed;

/**
 * Chooses the APP13 segments that hold image resource blocks.
 */
public final class DropMarkerFilter implements ValidityRule {
    public boolean accepts(ScalarSegment segment) {
        return segment.isMarked();
    }
}
