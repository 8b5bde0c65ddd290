package unnamed;

/**
 * Thrown where a stream does not start as a property set stream.
 */
public class InvalidSourceException extends SourceFormatException {
	public InvalidSourceException(String message) {
		super(message);
	}
}
