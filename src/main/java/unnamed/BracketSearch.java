/*
 * Finds the first sign change of the value from TreeOperations.computeValue while a Segment is
 * walked forward or backward, then refines the root with a FieldSolver. initialize records the
 * value at the segment's start. search scans from lower to the current state's time and stores any
 * root in found and result. update moves lower to the accepted state and takes over the sign after
 * a root. computeSolution hands back the solution and clears the root. The previous root and the
 * offset threshold keep a root that was just passed from being reported again.
 */
package unnamed;

public class BracketSearch<T extends FieldElement2<T>>
{
	private final int maxIterations;
	private final FieldSolver<T> solver;
	private final TreeOperations<T> factory;
	private final double accuracy;

	private boolean found;
	private Result state;
	private T lower, current;
	private boolean increasing, lastSign;
	private boolean forward;
	/**
	 * Stored as an absolute value and used as the distance under which two times count as the
	 * same.
	 */
	private final T offset;
	private T previous, result;

	public void initialize(Segment<T> context) throws ArgumentException
	{
		final GenericBasis<T> lim = context.getPreviousState();
		lower = lim.getTime();
		current = factory.computeValue(lim);
		if (current.getReal() == 0.0) {
			// evaluate slightly after the start instead of exactly on a zero
			final double eps = MathUtils.larger(solver.getAbsoluteAccuracy().getReal(), MathUtils.abs(solver.getRelativeAccuracy().multiply(lower).getReal()));
			final T shifted = lower.add(0.5 * eps);
			current =  factory.computeValue(context.getInterpolatedState(shifted));
		}
		// A later point whose sign differs from this one brackets a root.
		increasing = current.getReal() >= 0.0;
		return;
	}

	public boolean isBracketed()
	{
		return state == Result.BRACKETED;
	}

	public boolean search(final Segment<T> context)
		throws ArgumentException, EvaluationException
	{
		forward = context.isForward();
		final GenericBasis<T> limit = context.getCurrentState();
		final T target = limit.getTime();
		final T delta = target.subtract(lower);
		// An interval shorter than offset returns false without changing found or result.
		if (delta.abs().subtract(offset).getReal() < 0.0) {
			return false;
		}
		// The step count keeps each step no longer than accuracy. For example, a span of 2.5 with
		// accuracy 1 gives count 3 and steps of about 0.833.
		final int count = MathUtils.max(1, 
			(int) MathUtils.ceil(MathUtils.abs(delta.getReal()) / accuracy));
		final T increment = delta.divide((double) count);
		final UnaryOp<T> transform = new ComposedTransform<T>(this, context);
		// This local current shadows the field, so search never moves the stored start value. Only
		// update does.
		T igb = lower, current = this.current;
		for (int i = 0; i < count; ++i) {
			// The last step ends exactly on target, so rounding in increment cannot leave a gap at
			// the end.
			final T ngb = i == count - 1 ? target : 
				lower.add(increment.multiply(i + 1));
			final T nnode = factory.computeValue(context.getInterpolatedState(ngb));
			if (increasing ^ nnode.getReal() >= 0.0) {
				// Records whether the function rose across the bracket. update later uses it as
				// the new sign and to choose the state.
				lastSign = nnode.subtract(current).getReal() >= 0.0;
				// The solver always gets its bounds in ascending time order, with RIGHT when
				// moving forward and LEFT when moving backward.
				final T sub = forward ?
					solver.solve(maxIterations, transform, igb, ngb, Phase.RIGHT) :
					solver.solve(maxIterations, transform, ngb, igb, Phase.LEFT);
				// A root within offset of both igb and previous is the root just handled. igb is
				// pushed by offset until the sign leaves the old side or igb passes ngb.
				if (previous != null 
					&&  sub.subtract(igb).abs().subtract(offset).getReal() <= 0.0
					&& sub.subtract(previous).abs().subtract(offset).getReal() <= 0.0) {
					while (true) {
						igb = forward ? igb.add(offset) : igb.subtract(offset);
						current = transform.apply(igb);
						if (!increasing ^ current.getReal() >= 0.0
							|| !forward ^ igb.subtract(ngb).getReal() >= 0.0) {
							break;
						}
					}
					// Stopping short of ngb undoes the loop increment, so the same step is scanned
					// again from the moved igb; past ngb, the root is reported, as two may lie that close.
					if (forward ^ igb.subtract(ngb).getReal() >= 0.0) {
						--i;
						continue;
					}
					result = sub;
					found = true;
					return true;
				}
				else if (previous == null 
					|| previous.subtract(sub).abs().subtract(offset).getReal() > 0.0) {
					result = sub;
					found = true;
					return true;
				}
			}
			igb = ngb;
			current = nnode;
		}
		found = false;
		result = null;
		return false;
	}

	public int getMaxIterations()
	{
		return maxIterations;
	}

	public T getUpperBound()
	{
		return offset;
	}

	public T getResult()
	{
		// With no root, the result is an infinity in the direction of travel: +∞ forward and −∞
		// backward.
		return found ? result
			: lower.getField().getZero().add(forward ? 
				Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY);
	}

	public TreeOperations<T> getFactory()
	{
		return factory;
	}	

	public Base<T> computeSolution(final GenericBasis<T> key)
	{
		// A solution is given only when key lies within offset of the root. It uses the state from
		// the last update call and then clears the root, so a second call returns null.
		if (found 
			&& result.subtract(key.getTime()).abs().subtract(offset).getReal() <= 0.0) {
			final Base<T> solution;
			if (state == Result.ITERATOR) {
				solution = factory.computeIterator(key);
			}
			else if (state == Result.FULL) {
				solution = key;
			}
			else {
				solution = null;
			}
			found = false;
			result = null;
			return solution;
		}
		return null;
	}

	public void update(final GenericBasis<T> key)
	{
		lower = key.getTime();
		current = factory.computeValue(key);
		// When key reaches the stored root, that time becomes previous and the sign after the root
		// becomes the reference. The state comes from computeResult, whose flag is true when
		// lastSign equals forward.
		if (found 
			&& result.subtract(key.getTime()).abs().subtract(offset).getReal() <= 0.0) {
			previous = key.getTime();
			increasing = lastSign;
			state = factory.computeResult(key, 
				!(lastSign ^ forward));
		}
		else {
			increasing = current.getReal() >= 0.0;
			state = Result.NONE;
		}
	}

	public double getAccuracy() {
		return accuracy;
	}

	public BracketSearch(final TreeOperations<T> factory, 
		final double accuracy, final T absolute, final int maxIterations, 
		final FieldSolver<T> solver)
	{
		this.factory = factory;
		this.accuracy = accuracy;
		this.offset = absolute.abs();
		this.maxIterations = maxIterations;
		this.solver = solver;
		lower = null;
		current = null;
		increasing = true;
		found = false;
		result = null;
		previous = null;
		lastSign = true;
		state = Result.NONE;
	}
}
