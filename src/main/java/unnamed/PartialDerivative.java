/*
 * Turns a vector function into a scalar function of its arguments: it evaluates the function on
 * derivative values built from the arguments and returns the first-order partial derivative read
 * from the result.
 */
package unnamed;

public class PartialDerivative implements MultivariateFunction {
    public final VectorFunction system;
    public final int index;

    public PartialDerivative(VectorFunction system, int index) {
        this.system = system;
        this.index = index;
    }

    @Override
    public double evaluate(double[] args) {
        int size = args.length;
        DerivativeValue[] params = new DerivativeValue[size];

        // Only the argument at position index gets the extra 0 argument, setting it apart from the
        // others, which carry just their value; an index outside the array leaves all arguments
        // built alike.
        for (int i = 0; i < size; i++) {
            if (i == index)
                params[i] = new DerivativeValue(1, 1, 0, args[i]);
            else
                params[i] = new DerivativeValue(1, 1, args[i]);
        }

        DerivativeValue evaluationResult = this.system.evaluate(params);
        return evaluationResult.getPartialDerivative(new int[]{1});
    }
}
