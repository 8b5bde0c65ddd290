package unnamed;

public class NamedValueType extends CodedEnum {
	private NamedValueType(int value, String description) {
		super(value, description);
	}

	public static final NamedValueType THREE = new NamedValueType(3, Labels.decode(""));

	/**
	 * Returns the instance for the given type, reusing the shared instance for type 3.
	 * @param type the type value
	 * @return the matching instance.
	 */
	public static NamedValueType of(int type) {
		if (type == 0x3)
			return THREE;
		return new NamedValueType(type, Checks.decode(""));
	}
}
