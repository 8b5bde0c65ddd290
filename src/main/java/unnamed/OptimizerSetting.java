package unnamed;

/**
 * A piece of data handed to an optimizer.
 */
public interface OptimizerSetting {
}
