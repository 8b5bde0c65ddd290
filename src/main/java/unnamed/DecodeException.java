package unnamed;

/** Thrown when data can not be decoded, e.g. a malformed hex or URL encoded input. */
public class DecodeException extends Exception {

	public DecodeException(String message) {
		super(message);
	}

	public DecodeException(String message, Throwable cause) {
		super(message, cause);
	}
}
