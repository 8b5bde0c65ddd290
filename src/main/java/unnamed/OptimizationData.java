package unnamed;

/**
 * A piece of the data given to an optimizer: each optimizer takes the kinds it knows.
 */
public interface OptimizationData {
}
