/*
 * Applies the chain rule over chain.functions, last element first. Each step multiplies in that
 * element's unwrap() value at the current point, then moves the point through the element. For
 * functions [f, g] this yields g'(x)·f'(g(x)).
 */
package unnamed;

/**
 * Derivative of a composed function, evaluated with the chain rule.
 */


public class CompositeDerivative implements UnaryDoubleFunction {

    public double evaluate(double x) {
        double dx = 1.0;
        double evalpt = x;
        for (int funcidx = chain.functions.length - 1; funcidx >= 0; funcidx--) {
            dx *= chain.functions[funcidx].unwrap().evaluate(evalpt);
            evalpt = chain.functions[funcidx].evaluate(evalpt);
        }
        return dx;
    }

    public CompositeDerivative(ComposedFunction derivedFunction) {
        this.chain = derivedFunction;
    }

    public final ComposedFunction chain;
}
