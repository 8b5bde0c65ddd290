/*
 * Represents a cos(omega x + phi): it is evaluated directly, differentiated to any order through
 * transform, and offered as a three-parameter function with its gradient in Parametric.
 */
package unnamed;

public class Sinusoid implements Transformer3, DeprecatedChainable {
    private final double amplitude;
    private final double offset;
    private final double frequency;

    @Override
    public double evaluate(double x) {
        return scaledSine(this.frequency * x + this.offset, this.amplitude);
    }

    /**
     * Arguments come as amplitude, frequency, phase, which is not the order the fields are
     * declared in.
     */
    public Sinusoid(double amp, double freq, double phase) {
        this.amplitude = amp;
        this.frequency = freq;
        this.offset = phase;
    }

    /**
     * The second argument multiplies the cosine of the first: sineScaled(0, 3) returns 3.
     */
    public static double sineScaled(double value, double freq) {
        return scaledSine(value, freq);
    }

    private static double scaledSine(double value, double freq) {
        return freq * MathUtils.cos(value);
    }

    @Deprecated
    @Override
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }

    @Override
    public DerivativeValue transform(DerivativeValue input) throws DimensionMismatchException {
        double x = input.getValue();
        // Holds the value and each derivative up to the input's order.
        double[] result = new double[input.getOrder() + 1];
        double angle = this.frequency * x + this.offset;
        result[0] = this.amplitude * MathUtils.cos(angle);

        if (result.length > 1) {
            result[1] = -this.amplitude * this.frequency * MathUtils.sin(angle);
            // Each derivative two steps further on is the earlier one times minus omega squared:
            // amplitude 1, frequency 2 and order 3 give cos t, -2 sin t, -4 cos t, 8 sin t for
            // angle t.
            double factor = -this.frequency * this.frequency;

            for (int i = 2; i < result.length; i++) {
                result[i] = factor * result[i - 2];
            }
        }

        return input.compose(result);
    }

    /**
     * The sinusoid a cos(omega x + phi) as a function of its parameters (a, omega, phi), for
     * fitting.
     */
    public static class Parametric implements Evaluator {

        @Override
        public double evaluate(double x, double... parameters) {
            checkParameters(parameters);
            // parameters hold a, omega and phi, in that order.
            return scaledSine(x * parameters[1] + parameters[2], parameters[0]);
        }

        /** The partial derivatives by a, omega and phi. */
        @Override
        public double[] gradient(double x, double... parameters) {
            checkParameters(parameters);
            final double amplitude = parameters[0];
            final double angle = x * parameters[1] + parameters[2];
            // The derivative by a is the cosine alone, and those by omega and phi share -a
            // sin(angle), times x for omega; x 0 with parameters 2, 1, 0 gives the gradient 1, 0,
            // 0.
            final double a = MathUtils.cos(angle);
            final double p = -amplitude * MathUtils.sin(angle);
            return new double[] { a, p * x, p };
        }

        /**
         * A null array or any length other than three is rejected before indexing.
         */
        private static void checkParameters(double[] parameters) {
            Checks.checkNotNull(parameters);
            if (parameters.length != 3) {
                throw new DimensionMismatchException(parameters.length, 3);
            }
        }
    }
}
