package unnamed;

/**
 * How the conjugate gradient optimizer updates its search direction.
 */
public enum UpdateFormula {
    FLETCHER_REEVES,
    POLAK_RIBIERE
}
