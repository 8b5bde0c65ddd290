package unnamed;

/**
 * The start point handed to an optimizer, as an {@link ImmutableVector}.
 */
public class PointData extends ImmutableVector implements OptimizerSetting {

    public PointData(double[] start) {
        super(start);
    }

    public double[] getStart() {
        return getValues();
    }
}
