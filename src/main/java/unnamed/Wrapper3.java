package unnamed;

import java.io.Serializable;

/**
 * The one-dimensional space of the circle, whose points are angles: the space of the hyperplanes of
 * SerializationProxy's space; it has no space of lower dimension.
 */
public class Wrapper3 implements Serializable, Bound {

	private static final long serialVersionUID = 20140225L;

	private static final Wrapper3 INSTANCE = new Wrapper3();

	private Wrapper3() {
	}

	public static Wrapper3 create() {
		return INSTANCE;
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
		return INSTANCE;
	}
}
