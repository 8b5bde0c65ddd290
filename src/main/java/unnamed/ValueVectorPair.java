/*
 * Stores a point and its function values as private arrays, cloned when they come in and again
 * when they go out, so later writes on either side leave the other unchanged; a null array stays
 * null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A point and the vector of values that a function takes there.
 */
public class ValueVectorPair implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] point;

    private final double[] value;

    public ValueVectorPair(double[] point, double[] value) {
        this.point = point == null ? null : point.clone();
        this.value = value == null ? null : value.clone();
    }

    public double[] getPoint() {
        return point == null ? null : point.clone();
    }

    public double[] getValue() {
        return value == null ? null : value.clone();
    }
}
