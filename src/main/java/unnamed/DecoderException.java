package unnamed;

/** Thrown by an encoder or resolver when the value given to it can not be converted. */
public class DecoderException extends ResolutionException {

	public DecoderException(String message) {
		super(message);
	}

	public DecoderException(String message, Throwable cause) {
		super(message, cause);
	}
}
