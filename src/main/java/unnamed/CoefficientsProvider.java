package unnamed;

/**
 * The Butcher tableau of an explicit Runge-Kutta method.
 * @param <T> the type of the field elements
 */
public interface CoefficientsProvider<T extends FieldElement2<T>> {

    /** @return the time nodes of the stages after the first */
    T[] createNodes();

    /** @return the weights of the stages in the step */
    T[] createWeights();

    /** @return the coefficients of each stage after the first, row by row */
    T[][] createCoefficients();
}
