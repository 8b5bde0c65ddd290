/*
 * Applies the product rule over the product's factors. For each factor it multiplies the value
 * from its unwrap() by the plain values of all the others, then sums those terms. Three factors f,
 * g, h give f'gh + fg'h + fgh'. That takes n² evaluations, and an empty product gives 0.
 */
package unnamed;

/**
 * Derivative of a product of functions, evaluated with the product rule.
 */
public class UnaryAdapter implements UnaryDoubleFunction {

    public final ProductFunction2 product;

    public UnaryAdapter(ProductFunction2 product) {
        this.product = product;
    }

    public double evaluate(double x) {
        final DeprecatedChainable[] factors = product.factors;
        double sum = 0;
        for (int i = 0; i < factors.length; ++i) {
            double term = factors[i].unwrap().evaluate(x);
            for (int j = 0; j < factors.length; ++j) {
                if (i != j) {
                    term *= factors[j].evaluate(x);
                }
            }
            sum += term;
        }
        return sum;
    }
}
