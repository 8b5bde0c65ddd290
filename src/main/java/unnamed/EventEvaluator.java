package unnamed;

/**
 * A least-squares problem evaluated at one point: the point, its residuals, its Jacobian and
 * the figures derived from them.
 */
public interface EventEvaluator {

	/** The Jacobian at the point. */
	EventHandlerRef getHandler();

	/** The residuals at the point. */
	DataSource getSource();

	/** The standard deviations of the parameters; the threshold tells singular matrices. */
	DataSource getSourceAt(double threshold);

	/** The point. */
	DataSource getBaseSource();

	/** The covariances of the parameters; the threshold tells singular matrices. */
	EventHandlerRef getHandlerAt(double threshold);

	/** The cost: the root of the sum of the squared residuals. */
	double getStart();

	/** The root mean square of the residuals. */
	double getEnd();
}
