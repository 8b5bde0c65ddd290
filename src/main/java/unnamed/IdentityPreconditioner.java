package unnamed;

/**
 * The preconditioner that keeps the steepest descent direction.
 */
public class IdentityPreconditioner implements Preconditioner {

    public double[] precondition(double[] point, double[] r) {
        return r.clone();
    }
}
