package unnamed;

import java.io.Serializable;

public class SerialProxy2 implements Serializable {
    private static final long SERIAL_VERSION = 20120513L;

    /**
     * Point coordinates.
     */
    private final double[] values;

    /**
     * Value at the point.
     */
    private final double scale;

    /**
     * Builds the pair held by this proxy.
     *
     * @return a new pair of the stored point and value
     */
    private Object readResolve() {
        return new PointValuePair(values, scale, false);
    }

    /**
     * Builds a new proxy instance.
     * @param values         point coordinates, copied
     * @param scale          value at the point
     */
    public SerialProxy2(final double[] values, double scale) {
        this.values       = values.clone();
        this.scale    = scale;
    }
}
