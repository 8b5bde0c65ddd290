package unnamed;

public class MathArithmeticError extends ArithmeticException implements SourceProvider {

	/** Serializable UID */
	private static final long serialVersionUID = -6024911025449780478L;

	/** The context. */
	private final ExceptionContext context = new ExceptionContext(this);

	/**
	 * Construct an exception from a message format key and arguments.
	 * 
	 * @param specific description of the detailed error message.
	 * @param arguments values for the elements of the message pattern.
	 */
	public MathArithmeticError(LocalizedName specific,
			Object... arguments) {
		context.addMessage(specific, arguments);
	}

	/**
	 * Build an exception with a default message.
	 */
	public MathArithmeticError() {
		context.addMessage(ErrorCode.ARITHMETIC_ERROR);
	}

	/**
	 * @return the context holding the message of this exception.
	 */
	public ExceptionContext getSource() {
		return context;
	}

	@Override
	public String getLocalizedMessage() {
		return context.getLocalizedMessage();
	}

	@Override
	public String getMessage() {
		return context.getMessage();
	}

}
