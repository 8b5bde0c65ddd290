package unnamed;

import java.io.Serializable;

/**
 * The two-dimensional euclidean space, of the plane: the space of the hyperplanes of DefaultFactory space.
 */
public class NodeItem implements Serializable, Bound {

	private static final long serialVersionUID = 20140225L;

	/**
	 * Only NodeItemHolder creates the instance; the argument is not used.
	 */
	NodeItem(Object unused) {
	}

	public static NodeItem getInstance() {
		return NodeItemHolder.getInstance();
	}

	@Override
	public int getDimension() {
		return 2;
	}

	@Override
	public Bound toWrapper() throws CheckedFailure {
		return Interval2.getInstance();
	}

	private Object readResolve() {
		return NodeItemHolder.getInstance();
	}
}
