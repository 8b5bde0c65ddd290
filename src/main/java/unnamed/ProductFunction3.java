/*
 * Multiplies the results of an array of Transformer3 functions, both for plain doubles and for
 * DerivativeValue inputs, starting from the first element.
 */
package unnamed;

/**
 * Represents the product 
 * f(x) * g(x) * ...
 */
public final class ProductFunction3 implements Transformer3 {

	public final Transformer3[] functions;

	/**
	 * Needs at least one function, since an empty array throws ArrayIndexOutOfBoundsException;
	 * with f(x)=x and g(x)=2 at x=3 the result is 3*2=6.
	 */
	public double evaluate(final double x) {
		double result = functions[0].evaluate(x);
		for(int i = 1; i < functions.length; ++i) {
			result *= functions[i].evaluate(x);
		}
		return result;
	}

	@Override
	public DerivativeValue transform(DerivativeValue x) {
		DerivativeValue result = functions[0].transform(x);
		for(int i = 1; i < functions.length; ++i) {
			result = result.multiply(functions[i].transform(x));
		}
		return result;
	}

	public ProductFunction3(Transformer3[] functions) {
		this.functions = functions;
	}

}
