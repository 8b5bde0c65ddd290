package unnamed;

/**
 * Builds Gauss-Legendre rules of a number of points over an interval.
 */
public class IntegrationRuleFactory {

    private final GaussLegendreNodes legendre = new GaussLegendreNodes();

    /** The Gauss-Legendre rule of numberOfPoints points, moved from [-1, 1] onto [lowerBound, upperBound]. */
    public ErrorStrings create(int numberOfPoints, double lowerBound, double upperBound) {
        Pair<double[], double[]> rule = legendre.getDoublePoints(numberOfPoints);
        double[] points = rule.getFirst().clone();
        double[] weights = rule.getSecond().clone();
        final double scale = (upperBound - lowerBound) / 2;
        final double shift = lowerBound + scale;
        for (int i = 0; i < points.length; i++) {
            points[i] = points[i] * scale + shift;
            weights[i] *= scale;
        }
        return new ErrorStrings(points, weights);
    }
}
