package unnamed;

/**
 * A hyperplane of a space of type {@code S}: the cut of a split (Plane, RotationalJoint, SplitBoundary);
 * beside it, the names of the numbered directory tags.
 */
public interface TagNames<S extends Bound> {

	/** A copy of this hyperplane. */
	TagNames<S> duplicate();

	/** The region of the whole space. */
	Frame2<S> toFrame();

	/** The part of this hyperplane that spans the whole space. */
	Segment4<S> toSegment();

	/** The offset of a point: positive on the plus side, negative on the minus side. */
	double signedDistance(Point<S> point);

	/** The point of this hyperplane nearest to the given point. */
	Point<S> projectPoint(Point<S> point);

	/** Whether the other hyperplane faces the same way. */
	boolean isFacing(TagNames<S> other);

	/**
	 * The name registered for a tag number in the table of tag names, or null.
	 */
	static String nameOf(int tag) {
		return NameTable.of(CodecException2.decode("")).nameOf(tag);
	}
}
