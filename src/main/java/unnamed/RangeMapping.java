package unnamed;

/**
 * Maps a count of steps linearly onto a range: 0 to the lower value, the given number of steps to
 * the upper one.
 */
public class RangeMapping {

    private final double lower;

    private final double upper;

    private final long steps;

    public RangeMapping(double lower, double upper, long steps) {
        this.lower = lower;
        this.upper = upper;
        this.steps = steps;
    }

    public double map(long step) {
        return lower + (upper - lower) * step / steps;
    }
}
