package unnamed;

/**
 * Thrown where a property's value cannot be written as its variant type.
 */
public class WriteException extends SourceFormatException {
	private final long type;
	private final transient Object value;

	public WriteException(long type, Object value) {
		super(Long.toString(type));
		this.type = type;
		this.value = value;
	}

	public long getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
