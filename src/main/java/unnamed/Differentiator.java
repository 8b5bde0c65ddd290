package unnamed;

/**
 * The square root, as a function to map over the entries of a vector: it turns the diagonal of a
 * preconditioner into the diagonal of its square root.
 */
public class Differentiator implements UnaryDoubleFunction {

    public double evaluate(double t) {
        return Math.sqrt(t);
    }
}
