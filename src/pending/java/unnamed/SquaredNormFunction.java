package unnamed;

/** <p>{@link BivariateFunction Bivariate function} computing the squared Euclidian norm.
 * </p>
 */
public final class SquaredNormFunction implements BivariateFunction
{

    @Override
    public double squaredNorm(double x, double y)
    {
        return x * x + y * y;
    }
}
