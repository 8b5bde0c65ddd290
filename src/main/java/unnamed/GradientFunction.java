/*
 * Wraps a DeprecatedChainable so it can be applied both to plain doubles and to DerivativeValue
 * inputs.
 */
package unnamed;

public final class GradientFunction
    implements Transformer3 {

    /**
     * An order 0 input only needs f(x). For order 1, each first partial of the input is multiplied
     * by d, taken from function.unwrap() at the same point, in chain-rule form. With two free
     * parameters, orders goes {1,0} and then {0,1}, and values holds three entries. Higher orders
     * throw NumericInterval with the order and 1.
     */
    public DerivativeValue transform(DerivativeValue input) throws NumericInterval {
        switch (input.getOrder()) {
            case 0:
                return new DerivativeValue(input.getFreeParameters(), 0, function.evaluate(input.getValue()));

            case 1:
                int i = input.getFreeParameters();
                double values[] = new double[i + 1];
                values[0] = function.evaluate(input.getValue());
                double d = function.unwrap().evaluate(input.getValue());
                int orders[] = new int[i];
                for (int j = 0; j < i; j++) {
                    orders[j] = 1;
                    values[j + 1] = d * input.getPartialDerivative(orders);
                    orders[j] = 0;
                }

                return new DerivativeValue(i, 1, values);
        }
        throw new NumericInterval(Integer.valueOf(input.getOrder()), Integer.valueOf(1), true);
    }

    public double evaluate(double d) {
        return function.evaluate(d);
    }

    public GradientFunction(DeprecatedChainable compatChainable) {
        function = compatChainable;
    }

    public final DeprecatedChainable function;
}
