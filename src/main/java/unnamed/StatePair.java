package unnamed;

/**
 * Holds the observed points together with the function fitted to them.
 */
public class StatePair {

	public final PointList first;

	private final Evaluator second;

	public InnerWrapper createView() {
		return new InnerWrapper(new VectorFunction2(this));
	}

	public JacobianWrapper createBuilder() {
		return new JacobianWrapper(new BuilderSource(this));
	}

	/**
	 * Getter for the second attribute.
	 */
	public static Evaluator getSecond(StatePair pair) {
		return pair.second;
	}

	/**
	 * Create a pair with the given parameters.
	 */
	public StatePair(final PointList state, final Evaluator derivatives) {
		this.first = state;
		this.second = derivatives;
	}

}
