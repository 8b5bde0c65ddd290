package unnamed;

/**
 * Natural log function
 */
public final class LogFunction extends UnaryFunction2 {

	/*
	 * The public constructors.
	 */
	public LogFunction() {
		super();
	}

	/**
	 * Compute the log of the specified double value, i.e run a log operation to
	 * the double.
	 *
	 * @param y
	 * @return The log of the double value.
	 */
	@Override
	public double compute(double y){
		return Math.log(y);
	}

}
