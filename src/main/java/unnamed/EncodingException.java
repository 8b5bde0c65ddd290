package unnamed;

/** Thrown by a {@link TextEncoder} that can not encode the value given to it. */
public class EncodingException extends Exception {

	private static final long serialVersionUID = 4130215373574226306L;

	public EncodingException(String message) {
		super(message);
	}

	public EncodingException(String message, Throwable cause) {
		super(message, cause);
	}
}
