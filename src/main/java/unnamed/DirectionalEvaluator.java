/*
 * Turns an optimizer's gradient into a one-variable function along a fixed direction: evaluate(t)
 * returns the dot product of direction with the gradient taken at point + t * direction.
 */
package unnamed;

public class DirectionalEvaluator implements UnaryDoubleFunction {
    private final double[] direction;
    public final ConjugateGradientOptimizer function;

    public DirectionalEvaluator(ConjugateGradientOptimizer x, double[] y) {
        this.function = x;
        this.direction = y;
    }

    @Override
    public double evaluate(double input) {
        // Works on a copy, so the shift never writes into the array getPoint returns.
        double[] shifted = (double[])ConjugateGradientOptimizer.getPoint(this.function).clone();

        int i;
        for(i = 0; i < shifted.length; ++i) {
            shifted[i] += input * this.direction[i];
        }

        double[] gradient = this.function.computeGradient(shifted);
        double sum = 0.0D;

        // Example: gradient {2, 3} and direction {1, -1} give 2 - 3 = -1.
        for(i = 0; i < gradient.length; ++i) {
            sum += gradient[i] * this.direction[i];
        }

        return sum;
    }
}
