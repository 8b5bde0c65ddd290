package unnamed;

public final class GradientFunction
    implements Transformer3 {

    public DerivativeValue transform(DerivativeValue input) throws NumericInterval {
        switch (input.getOrder()) {
            case 0:
                return new DerivativeValue(input.getDimension(), 0, function.evaluate(input.getPoint()));

            case 1:
                int i = input.getDimension();
                double values[] = new double[i + 1];
                values[0] = function.evaluate(input.getPoint());
                double d = function.unwrap().evaluate(input.getPoint());
                int orders[] = new int[i];
                for (int j = 0; j < i; j++) {
                    orders[j] = 1;
                    values[j + 1] = d * input.getDerivative(orders);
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
