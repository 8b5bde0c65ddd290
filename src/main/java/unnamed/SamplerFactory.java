package unnamed;

/**
 * Makes random unit vectors of a dimension, as {@link DimensionSettings}.
 */
public class SamplerFactory extends DimensionSettings {

    public SamplerFactory(int dimension) {
        super(dimension);
    }

    /** A new random unit vector. */
    public double[] create() {
        return nextVector();
    }
}
