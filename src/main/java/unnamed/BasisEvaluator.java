/*
 * Maps coordinates to one value per basis term by handing each term's getX() and the coordinates
 * to an Evaluator. evaluateMatrices does the same for DerivativeValue inputs, building each result
 * from the term's value plus gradient-weighted parts, one part per input.
 */
package unnamed;

public class BasisEvaluator implements Evaluable {

    public final Basis basis;
    private final Evaluator evaluator;

    public BasisEvaluator(Basis b, Evaluator e) {
        basis = b;
        evaluator = e;
    }

    public double[] evaluate(double[] coords) {
        // Results follow Basis.terms order, one slot per term.
        double[] result = new double[Basis.terms(basis).size()];

        int i = 0;
        for (Term t : Basis.terms(basis)) {
            double value = evaluator.evaluate(t.getX(), coords);
            result[i++] = value;
        }

        return result;
    }

    public DerivativeValue[] evaluateMatrices(DerivativeValue[] input) {
        // Only each input's value is read here; the inputs' own derivative parts are not used.
        double[] values = new double[input.length];
        for (int i = 0; i < input.length; i++) {
            values[i] = input[i].getValue();
        }

        DerivativeValue[] result = new DerivativeValue[Basis.terms(basis).size()];

        int i = 0;
        for (Term t : Basis.terms(basis)) {
            DerivativeValue value =
                    new DerivativeValue(input.length, 1, evaluator.evaluate(t.getX(), values));
            double[] gradient = evaluator.gradient(t.getX(), values);
            for (int j = 0; j < input.length; j++) {
                // Adds gradient[j] times a DerivativeValue built with index j and value 0.0, once
                // for every input j.
                value = value.add(new DerivativeValue(input.length, 1, j, 0.0).multiply(gradient[j]));
            }
            result[i++] = value;
        }

        return result;
    }
}
