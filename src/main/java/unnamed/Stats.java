package unnamed;

/**
 * Statistics of arrays of numbers.
 */
public final class Stats {

    private Stats() {
    }

    /**
     * @param values the numbers, at least one
     * @return their arithmetic mean
     */
    public static double mean(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum / values.length;
    }
}
