package unnamed;

import java.io.Serializable;

/**
 * A point and the value of the objective function there.
 */
public class PointValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] point;

    private final double value;

    public PointValue(double[] point, double value) {
        this.point = point == null ? null : point.clone();
        this.value = value;
    }

    public double[] getPoint() {
        return point == null ? null : point.clone();
    }

    public double getValue() {
        return value;
    }
}
