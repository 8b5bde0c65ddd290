package unnamed;

import java.io.Serializable;

/**
 * The one-dimensional euclidean space, of the line: the space of the hyperplanes of the plane (NodeItem).
 */
public class Interval2 implements Serializable, Bound {

	private static final long serialVersionUID = 20140225L;

	/**
	 * Only IntervalHolder creates the instance; the argument is not used.
	 */
	Interval2(Object unused) {
	}

	public static Interval2 getInstance() {
		return IntervalHolder.getInstance();
	}

	@Override
	public int getDimension() {
		return 1;
	}

	@Override
	public Bound toWrapper() throws CheckedFailure {
		throw new CheckedFailure();
	}

	private Object readResolve() {
		return IntervalHolder.getInstance();
	}
}
