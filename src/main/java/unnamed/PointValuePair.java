package unnamed;

import java.io.Serializable;

/**
 * A point of the search space together with the value of the objective function at that point.
 */
public class PointValuePair implements Serializable {
    private static final long serialVersionUID = 20120513L;

    private final double[] point;
    private final double value;

    public PointValuePair(final double[] point, final double value) {
        this(point, value, true);
    }

    /**
     * @param point     point coordinates
     * @param value     value of the objective function at the point
     * @param copyArray whether the point is copied or kept as given
     */
    public PointValuePair(final double[] point, final double value, final boolean copyArray) {
        this.point = copyArray ? (point == null ? null : point.clone()) : point;
        this.value = value;
    }

    /** @return a copy of the point coordinates */
    public double[] getPoint() {
        return point == null ? null : point.clone();
    }

    /** @return the value of the objective function at the point */
    public double getValue() {
        return value;
    }

    private Object writeReplace() {
        return new SerialProxy2(point, value);
    }
}
