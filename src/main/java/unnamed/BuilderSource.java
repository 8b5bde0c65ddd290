package unnamed;

import java.util.Iterator;

/**
 * The Jacobian of the values of {@link VectorFunction2}: for each observed point of the pair, the
 * gradient of the pair's function at the point's abscissa with respect to the parameters.
 */
public class BuilderSource
  implements MatrixFunction
{
    public final StatePair source;

    public BuilderSource(StatePair pair)
    {
        this.source = pair;
    }

    public double[][] value(double[] point)
    {
        double[][] result = new double[this.source.first.getPoints().size()][];
        int j = 0;
        Iterator iterator = this.source.first.getPoints().iterator();
        while (iterator.hasNext()) {
            DoubleTriple entry = (DoubleTriple)iterator.next();
            result[(j++)] = StatePair.getSecond(this.source).gradient(entry.getSecond(), point);
        }
        return result;
    }
}
