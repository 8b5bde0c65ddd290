package unnamed;

/**
 * Exception whose message points to the issue tracker.
 *
 */
public class MathLibraryException extends MathException {

	private static final long serialVersionUID = -6276776513966934846L;

	private static final String HELP_URL = "https://issues.apache.org/jira/browse/MATH";

	public MathLibraryException() {
		getContext().addMessage(LocalizedFormats.INTERNAL_ERROR, HELP_URL);
	}

	/**
	 * Construct an exception with a specific message.
	 *
	 * @param pattern Message pattern explaining the cause of the error.
	 * @param args Arguments.
	 */
	public MathLibraryException(final LocalizedName pattern, final Object ... args) {
		super(pattern, args);
	}

	/**
	 * Constructs a new exception with the specified root cause.
	 *
	 * @param rootCause Root cause.
	 */
	public MathLibraryException(final Throwable rootCause) {
		super(rootCause, LocalizedFormats.INTERNAL_ERROR, HELP_URL);
	}
}
