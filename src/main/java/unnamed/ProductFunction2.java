/*
 * Combines several functions into their pointwise product; unwrap adapts it to a
 * UnaryDoubleFunction through UnaryAdapter.
 */
package unnamed;

public final class ProductFunction2 implements DeprecatedChainable {

    /** Functions. */
    public final DeprecatedChainable[] factors;

    /**
     * @param factors  factor functions
     */
    public ProductFunction2(final DeprecatedChainable[] factors) {
        this.factors = factors;
    }
    
    /** {@inheritDoc} */
    public double evaluate(double x) {
    	// Starts from the first factor, so factors must hold at least one entry, or the array
    	// access throws; for example, factors x and 2 evaluated at x = 3 give 6.
    	double result = factors[0].evaluate(x);
        for (int i=1; i<factors.length; ++i) {
            result *= factors[i].evaluate(x);
        }
        return result;
    }
    
    /** {@inheritDoc} */
    public UnaryDoubleFunction unwrap() {
        return new UnaryAdapter(this);
    }

}
