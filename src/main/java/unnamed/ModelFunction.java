package unnamed;

/**
 * A model of a least-squares problem: its values and its Jacobian at a point.
 */
public interface ModelFunction {

	/** The values and the Jacobian of the model at the point. */
	Pair<DataSource, EventHandlerRef> toPair(DataSource point);

	/** The values of the model at the point. */
	DataSource createInitial(double[] point);

	/** The Jacobian of the model at the point. */
	EventHandlerRef toObservation(double[] point);
}
