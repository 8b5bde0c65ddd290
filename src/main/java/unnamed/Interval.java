package unnamed;

/**
 * A closed interval [lower, upper], as a {@link Range}.
 */
public class Interval extends Range {

    public Interval(double lower, double upper) {
        super(lower, upper);
    }
}
