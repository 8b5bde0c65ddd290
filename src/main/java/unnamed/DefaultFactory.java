package unnamed;

import java.io.Serializable;

/**
 * The three-dimensional euclidean space, whose hyperplanes are of the plane (NodeItem).
 */
public class DefaultFactory implements Serializable, Bound {

	private static final long serialVersionUID = 20140225L;

	/**
	 * Only SingletonHolder creates the instance; the argument is not used.
	 */
	DefaultFactory(Object unused) {
	}

	public static DefaultFactory getInstance() {
		return SingletonHolder.getInstance();
	}

	@Override
	public int getDimension() {
		return 3;
	}

	@Override
	public Bound toWrapper() throws CheckedFailure {
		return NodeItem.getInstance();
	}

	private Object readResolve() {
		return SingletonHolder.getInstance();
	}
}
