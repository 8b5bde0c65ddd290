package unnamed;

/** The object a property path reached and the key of its last property. */
public final class PropertyRef {
	public Object target;
	public Object member;
}
