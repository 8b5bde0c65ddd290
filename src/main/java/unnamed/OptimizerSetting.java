package unnamed;

/**
 * A piece of data handed to an optimizer, as {@link OptimizationData}.
 */
public interface OptimizerSetting extends OptimizationData {
}
