package unnamed;

/**
 * The start point handed to an optimizer.
 */
public class PointData implements OptimizerSetting {
    private final double[] start;

    public PointData(double[] start) {
        this.start = start.clone();
    }

    public double[] getStart() {
        return start.clone();
    }
}
