package unnamed;

/** A field whose value names a kind of path (a plain int value). */
public class PathAttribute extends TaggedValue {

	public PathAttribute(short tag, int value) {
		super(tag, value);
	}
}
