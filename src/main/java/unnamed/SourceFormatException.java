package unnamed;

/**
 * The checked exception of the property set streams: a stream that is not a property set,
 * or a property set of an unexpected kind.
 */
public class SourceFormatException extends Exception {
	public SourceFormatException() {
	}

	public SourceFormatException(String message) {
		super(message);
	}

	public SourceFormatException(Throwable cause) {
		super(cause);
	}
}
