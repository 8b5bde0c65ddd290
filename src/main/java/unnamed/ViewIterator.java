package unnamed;

/**
 * The Jacobian of a {@link VectorFunctionView}, computed from the derivatives of its delegate.
 */
public class ViewIterator extends JacobianEstimator {
    public ViewIterator(VectorFunctionView view) {
        super(view.delegate);
    }
}
