package unnamed;

/**
 * Holds a state together with an evaluator.
 */
public class StatePair {

	public final StateHolder first;

	private final Evaluator second;

	public InnerWrapper createView() {
		return new InnerWrapper(new VectorFunction2(this));
	}

	public StateBuilder createBuilder() {
		return new StateBuilder(new BuilderSource(this));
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
	public StatePair(final StateHolder state, final Evaluator derivatives) {
		this.first = state;
		this.second = derivatives;
	}

}
