package unnamed;

/**
 * An input that an optimizer is given by reference.
 */
public interface OptimizerInput {
}
