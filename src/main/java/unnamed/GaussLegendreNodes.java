package unnamed;

/**
 * Computes the points and weights for Gauss-Legendre quadrature for each
 * polynomial order on the interval <code>[-1,1]</code>, using the points of the
 * next lower order to bracket the roots.
 */
public class GaussLegendreNodes extends CoefficientCache<Double> {

    /**
     * Computes the Gauss-Legendre point and weight sets for the provided order.
     *
     * @param orderSize number of points
     * @return Pair of points and weights.
     */
    @Override
    public Pair<Double[], Double[]> loadPoints(int orderSize)
            throws DimensionMismatchException {
        if (orderSize == 1) {
            return new Pair<Double[], Double[]>(new Double[]{0d},
                    new Double[]{2d});
        }

        Double[] previousPoints = getRawPoints(orderSize - 1).getFirst();
        Double[] roots = new Double[orderSize];
        Double[] weights = new Double[orderSize];

        int evenCount = orderSize / 2;
        for (int i = 0; i < evenCount; ++i) {
            // Intervals will be center on each interior root of the next lower size order.
            double first = -1;
            if (i != 0) { // No lower bound for first iteration
                first = previousPoints[i - 1];
            }
            double second = 1;
            if (evenCount != 1) { // No upper bound when there is a single root per half
                second = previousPoints[i];
            }

            // Evaluate the polynomial at both interval ends.
            double pmk_1 = 1.0;
            double pm = first;
            double dpmk_1 = 1.0;

            double dpm = second;
            for (int k = 1; k < orderSize; ++k) {
                double pmk = ((2 * k + 1) * first * pm - k * pmk_1) / (k + 1);
                double dpmk = ((2 * k + 1) * second * dpm - k * dpmk_1) / (k + 1);
                pmk_1 = pm;
                pm = pmk;

                dpmk_1 = dpm;
                dpm = dpmk;
            }

            // Perform a root find by bisecting the interval.
            double previousPm_1 = 1.0;
            double previousPm = (first + second) * 0.5; // Be sure first < r < second
            double currentPm = previousPm;

            boolean isLastPrecision = false;
            do {
                isLastPrecision = (second - first) <= Math.ulp(previousPm);
                previousPm_1 = 1.0;
                currentPm = previousPm;
                for (int k = 1; k < orderSize; ++k) {
                    double nextPm = ((2 * k + 1) * previousPm * currentPm - k * previousPm_1) / (k + 1);
                    previousPm_1 = currentPm;
                    currentPm = nextPm;
                }
                if (!isLastPrecision) {
                    if ((pm * currentPm) <= 0) {
                        second = previousPm;
                        dpmk_1 = previousPm_1;

                        dpm = currentPm;
                    } else {
                        first = previousPm;
                        pmk_1 = previousPm_1;

                        pm = currentPm;
                    }
                    previousPm = 0.5 * (first + second);
                }

            }
            while (false == isLastPrecision);

            // Pick the middle of the interval as the root.
            double r = previousPm;

            // Weight of the point from the derivative of the polynomial at the root.
            double dpm_0 = orderSize * (previousPm_1 - r * currentPm);

            double weightValue = 2 * (1 - r * r) / (dpm_0 * dpm_0);
            final double rootValue = r;
            roots[i] = rootValue;
            weights[i] = weightValue;

            final double reflectedRoot = -r;
            roots[orderSize - i - 1] = reflectedRoot;
            weights[orderSize - i - 1] = weightValue;
        }
        // Handle contribution from origin
        if (orderSize % 2 != 0) {
            double dpm = 1.0;
            for (int i = 1; i < orderSize; i += 2) {
                dpm = -i * dpm / (i + 1);
            }
            dpm *= orderSize;

            final double weightValue = 2d / (dpm * dpm);

            roots[evenCount] = 0d;
            weights[evenCount] = weightValue;
        }

        return new Pair<Double[], Double[]>(roots, weights);
    }

}
