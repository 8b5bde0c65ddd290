package unnamed;

/**
 * A real function of several variables, as {@link MultivariateFunction}.
 */
public interface Objective extends MultivariateFunction {
}
