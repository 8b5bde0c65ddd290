package unnamed;

/**
 * A simple linear regression of y on x, fed one pair at a time; gives the correlation of the pairs.
 */
public class LinearRegression {

    private long n;

    private double xbar;

    private double ybar;

    /** Sum of the squared deviations of x. */
    private double sumXX;

    /** Sum of the squared deviations of y. */
    private double sumYY;

    /** Sum of the products of the deviations of x and y. */
    private double sumXY;

    public void addData(double x, double y) {
        if (n == 0) {
            xbar = x;
            ybar = y;
        } else {
            final double fact = 1.0 + n;
            final double ratio = n / fact;
            final double dx = x - xbar;
            final double dy = y - ybar;
            sumXX += dx * dx * ratio;
            sumYY += dy * dy * ratio;
            sumXY += dx * dy * ratio;
            xbar += dx / fact;
            ybar += dy / fact;
        }
        n++;
    }

    public long getN() {
        return n;
    }

    /** The slope of the fitted line, or NaN with fewer than two points. */
    public double getSlope() {
        if (n < 2 || Math.abs(sumXX) < 10 * Double.MIN_VALUE) {
            return Double.NaN;
        }
        return sumXY / sumXX;
    }

    /** Pearson's correlation of the pairs, or NaN with fewer than two points. */
    public double correlation() {
        if (n < 2) {
            return Double.NaN;
        }
        return sumXY / Math.sqrt(sumXX * sumYY);
    }
}
