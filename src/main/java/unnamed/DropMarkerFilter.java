package unnamed;

/**
 * Chooses the APP13 segments of Photoshop resources.
 */
public final class DropMarkerFilter implements ValidityRule {
    public boolean accepts(ScalarSegment segment) {
        return segment.isMarked();
    }
}
