package unnamed;

/** A field whose value is a flag: true unless it is 0. */
public class BooleanAttribute extends TaggedValue {

	public BooleanAttribute(short tag, int value) {
		super(tag, value);
	}

	public boolean isTrue() {
		return bValue != 0;
	}
}
