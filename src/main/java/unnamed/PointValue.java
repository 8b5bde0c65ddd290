package unnamed;

/**
 * A point and the value of the objective function there, as a {@link PointValuePair}.
 */
public class PointValue extends PointValuePair {

    private static final long serialVersionUID = 1L;

    public PointValue(double[] point, double value) {
        super(point, value);
    }
}
