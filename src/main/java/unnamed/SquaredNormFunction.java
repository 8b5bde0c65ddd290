package unnamed;

/** <p>{@link BinaryDoubleOp Bivariate function} computing the squared Euclidian norm.
 * </p>
 */
public final class SquaredNormFunction implements BinaryDoubleOp
{

    @Override
    public double apply(double x, double y)
    {
        return x * x + y * y;
    }
}
