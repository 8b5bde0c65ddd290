package unnamed;

/** The two formulas of a validation constraint, as tokens. */
public final class SpecRange {
	private final Node2[] start;
	private final Node2[] end;

	public SpecRange(Node2[] start, Node2[] end) {
		this.start = start == null ? null : start.clone();
		this.end = end == null ? null : end.clone();
	}

	public Node2[] getStart() {
		return start;
	}

	public Node2[] getEnd() {
		return end;
	}
}
