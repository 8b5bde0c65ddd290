package unnamed;

/** Thrown where a value is set through an expression that cannot take one. */
public class SetValueException extends ProcessingException3 {
	public SetValueException() {
	}

	public SetValueException(final String message) {
		super(message);
	}
}
