/*
 * Adapts a BaseIntegrator to UnaryDoubleFunction by passing each x straight to its value method.
 */
package unnamed;

public class FunctionAdapter2 implements UnaryDoubleFunction {

	public final BaseIntegrator delegate;

	public FunctionAdapter2(BaseIntegrator f) {
		this.delegate = f;
	}
	
	@Override
	public double evaluate(double x) throws ArithmeticError, FunctionEvaluationException {
		return delegate.value(x);
	}

}
