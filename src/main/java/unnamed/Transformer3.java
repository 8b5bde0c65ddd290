package unnamed;

/** Unary function that also maps {@link DerivativeValue} instances.
 *
 */
public interface Transformer3 extends UnaryDoubleFunction {

    /** Compute the value and derivatives.
     * @param x point at which the function value and derivatives are computed
     * @return function value and derivatives
     * @exception DimensionMismatchException if the dimensions do not match
     */
    DerivativeValue transform(DerivativeValue x) throws DimensionMismatchException;

}
