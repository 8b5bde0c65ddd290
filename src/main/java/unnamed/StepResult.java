package unnamed;

/**
 * What an OdeFunction asks of the integration after a segment.
 */
public enum StepResult {
}
