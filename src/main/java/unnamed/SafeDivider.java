package unnamed;

public final class SafeDivider extends ArithmeticOp {

	@Override
	public double compute(double a, double b) throws ErrorCodeException {
		if (b == 0.0) {
			if (a == 0.0) {
				return 0.0;
			}
			throw new ErrorCodeException(TypeCode4.SEVEN);
		}
		return a / b;
	}
}
