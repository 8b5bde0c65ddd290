package unnamed;

/**
 * The modes and sides that the callers switch on: the two modes of ModeSwitchMap, the step modes of
 * IntervalSeeker, the sides of a point against a line (PolygonalRegion) and the sides that a split
 * reaches (DecisionDiagram, TraversalChecker).
 */
public enum Mode {
	PRIMARY,
	SECONDARY,
	STEP,
	ALIGNED,
	PLUS,
	MINUS,
	ON,
	LEFT,
	RIGHT,
	BOTH,
	NONE
}
