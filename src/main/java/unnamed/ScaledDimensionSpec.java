package unnamed;

public class ScaledDimensionSpec extends NumberTooSmallException {

    private static final long serialVersionUID = 1641613838113738061L;

    private final double scale;
    private final int dimension;

    public int getDimension() {
        return dimension;
    }
    public int getSize()
    {
        return dimension;
    }
    /**
     * Construct the exception.
     *
     * @param wrong     Offending value.
     * @param dimension Index of the offending value.
     * @param scale     Bound the value was compared against.
     */
    public ScaledDimensionSpec(double wrong, int dimension, double scale) {
        super(Double.valueOf(wrong), Double.valueOf(scale), false);
        this.dimension = dimension;
        this.scale = scale;

        ExceptionContext builder = getContext();
        builder.addMessage(ErrorCode.SCALE_CONSTRAINT);

        builder.addMessage(ErrorCode.ELEMENT_AT_INDEX, Double.valueOf(wrong), Integer.valueOf(dimension));

    }

    public double getScale() {
        return scale;
    }
}
