package unnamed;

/**
 * A vector-valued function of several variables that gives its Jacobian as a function.
 */
public interface ListNode {
    double[] apply(double[] point);

    /** @return the Jacobian of this function */
    DataIterator createIterator();
}
