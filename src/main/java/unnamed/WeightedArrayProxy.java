package unnamed;

import java.io.Serializable;

/**
 * The serialized form of a {@link WeightedArray}: its values and its weight.
 */
class WeightedArrayProxy implements Serializable {

    private static final long serialVersionUID = 20120513L;

    private final double[] values;
    private final double weight;

    WeightedArrayProxy(double[] values, double weight) {
        this.values = values.clone();
        this.weight = weight;
    }

    private Object readResolve() {
        return new WeightedArray(values, weight, false);
    }
}
