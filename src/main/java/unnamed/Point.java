package unnamed;

import java.io.Serializable;

/**
 * A point of a space of type {@code S}.
 */
public interface Point<S extends Bound> extends Serializable {

	/** The space the point belongs to. */
	Bound getSpace();

	/** The distance between this point and another of the same space. */
	double distanceTo(Point<S> p);
}
