package unnamed;

/**
 * Thrown where a property set stream cannot be read to its end.
 */
public class SourceReadException extends SourceFormatException {
	public SourceReadException(Throwable cause) {
		super(cause);
	}
}
