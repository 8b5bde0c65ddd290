/*
 * Builds a logistic and a logit function from the same bounds. forward evaluates the first and
 * inverse evaluates the second.
 */
package unnamed;

public class PairedFunction implements InvertiblePair {

    private final UnaryDoubleFunction logistic;
    private final UnaryDoubleFunction logit;

    public double forward(double x) {
        return logistic.evaluate(x);
    }

    public double inverse(double y) {
        return logit.evaluate(y);
    }

    public PairedFunction(double lower, double upper) {
        logistic = new LogisticFunction(lower, upper);
        logit = new LogitFunction(lower, upper);
    }
}
