package unnamed;

/**
 * The differential equations that an OdeStepper integrates.
 */
public interface OdeEquations {
}
