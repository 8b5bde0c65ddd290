package unnamed;

public class FunctionAdapter2 implements UnaryDoubleFunction {

	public final Function2 delegate;

	public FunctionAdapter2(Function2 f) {
		this.delegate = f;
	}
	
	@Override
	public double evaluate(double x) throws ArithmeticError, FunctionEvaluationException {
		return delegate.value(x);
	}

}
