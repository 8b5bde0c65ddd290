package unnamed;

/**
 * Turns the steepest descent direction at a point into the direction a gradient optimizer
 * searches along.
 */
public interface Preconditioner {

    double[] precondition(double[] point, double[] r);
}
