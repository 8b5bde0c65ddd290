package unnamed;

/**
 * Chooses segments of a JPEG file.
 */
public interface ValidityRule {
    boolean accepts(ScalarSegment segment);
}
