package unnamed;

/** Thrown by a {@link Resolver} that can not resolve (encode) the value given to it. */
public class ResolutionException extends Exception {

	public ResolutionException(String message) {
		super(message);
	}

	public ResolutionException(String message, Throwable cause) {
		super(message, cause);
	}
}
