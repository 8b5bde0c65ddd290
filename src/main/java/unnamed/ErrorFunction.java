package unnamed;

/**
 * An {@link ExprFunction} that throws an error on all functions calls.
 */
public final class ErrorFunction implements ExprFunction {

	/**
	 * Creates one based on an error message.
	 * @param errorMessage the error message.
	 */
	public ErrorFunction(String errorMessage) {
		super();

		this.message = errorMessage;
	}

	private final String message;

	public Value evaluate(Value[] args, EvalContext ec) {
		throw new AppRuntimeException(message);
	}

}
