package unnamed;

/**
 * Draws values of the beta distribution as X / (X + Y) of two gamma variates X and Y, each drawn
 * by the squeeze method of Marsaglia and Tsang.
 */
public final class BetaSampler {

    private BetaSampler() {
    }

    public static double sample(RandomSource random, double alpha, double beta) {
        double x = gamma(random, alpha);
        double y = gamma(random, beta);
        return x / (x + y);
    }

    /** A gamma variate of the given shape and scale 1. */
    private static double gamma(RandomSource random, double shape) {
        if (shape < 1.0) {
            // Gamma(shape) = Gamma(shape + 1) * U^(1 / shape)
            return gamma(random, shape + 1.0) * Math.pow(random.nextDouble(), 1.0 / shape);
        }
        final double d = shape - 1.0 / 3.0;
        final double c = 1.0 / Math.sqrt(9.0 * d);
        while (true) {
            double z;
            double v;
            do {
                z = random.nextGaussian();
                v = 1.0 + c * z;
            } while (v <= 0.0);
            v = v * v * v;
            double u = random.nextDouble();
            if (u < 1.0 - 0.0331 * z * z * z * z) {
                return d * v;
            }
            if (Math.log(u) < 0.5 * z * z + d * (1.0 - v + Math.log(v))) {
                return d * v;
            }
        }
    }
}
