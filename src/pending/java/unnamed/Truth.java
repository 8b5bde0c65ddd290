package unnamed;

/**
 * Where a point lies against a region (DecisionDiagram.evaluate): inside, outside, or on its boundary.
 */
public enum Truth {
	TRUE,
	FALSE,
	UNKNOWN
}
