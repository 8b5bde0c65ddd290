package unnamed;

/**
 * The Jacobian of the model function handed to an optimizer, as {@link InnerWrapper} hands the model
 * function itself.
 */
@Deprecated
public class JacobianWrapper implements OptimizationData {
    private final MatrixFunction jacobian;

    public JacobianWrapper(MatrixFunction jacobian) {
        this.jacobian = jacobian;
    }

    public MatrixFunction getJacobian() {
        return jacobian;
    }
}
