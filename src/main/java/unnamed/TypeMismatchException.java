package unnamed;

/** A value of an expression that does not fit the type or the property asked for. */
public class TypeMismatchException extends ProcessingException3 {
	public TypeMismatchException() {
	}

	public TypeMismatchException(final String message) {
		super(message);
	}

	public TypeMismatchException(final Throwable cause) {
		super(cause);
	}

	public TypeMismatchException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
