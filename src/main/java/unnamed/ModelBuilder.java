package unnamed;

import java.util.Collection;

/**
 * The values of a parametric curve at the abscissae of the observed points (weight, x, y), and
 * their Jacobian with respect to the parameters.
 */
public class ModelBuilder {

    /** The curve. */
    private final Evaluator f;

    /** The abscissae of the points. */
    private final double[] points;

    public ModelBuilder(final Evaluator f, final Collection<DoubleTriple> observations) {
        this.f = f;
        this.points = new double[observations.size()];
        int i = 0;
        for (DoubleTriple obs : observations) {
            points[i++] = obs.getSecond();
        }
    }

    /** @return the values of the curve at the abscissae, for the given parameters */
    public Transform getValueFunction() {
        return new Transform() {
            public double[] transform(double[] p) {
                final double[] values = new double[points.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = f.evaluate(points[i], p);
                }
                return values;
            }
        };
    }

    /** @return the Jacobian of the values with respect to the parameters */
    public MatrixFunction getJacobianFunction() {
        return new MatrixFunction() {
            public double[][] value(double[] p) {
                final double[][] jacobian = new double[points.length][];
                for (int i = 0; i < jacobian.length; i++) {
                    jacobian[i] = f.gradient(points[i], p);
                }
                return jacobian;
            }
        };
    }
}
