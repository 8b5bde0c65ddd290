package unnamed;

/**
 * A hyperplane of a space of type {@code S}: the cut of a split (Plane, RotationalJoint, SplitBoundary);
 * beside it, the names of the numbered directory tags.
 */
public interface TagNames<S> {

	/** A copy of this hyperplane. */
	TagNames<S> duplicate();

	/**
	 * The name registered for a tag number in the table of tag names, or null.
	 */
	static String nameOf(int tag) {
		return NameTable.of(CodecException2.decode("")).nameOf(tag);
	}
}
