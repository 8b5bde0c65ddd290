/*
 * Supplies the tableau of a seven-stage embedded Runge-Kutta scheme of order 5 to the generic
 * Runge-Kutta base and measures each step's local error from the stage derivatives. Weights, nodes
 * and the lower-triangular coefficient matrix are built in field arithmetic from exact fractions;
 * the last coefficient row equals the weights, so the seventh stage is taken at the step's own
 * result. estimateError scales each component's error by its tolerance and returns the root mean
 * square.
 */
package unnamed;

public class DormandPrince54Integrator<T extends FieldElement2<T>>
    extends AbstractRungeKuttaIntegrator<T> {

  /** Name of integration scheme. */
  private static final String NAME = "Dormand-Prince 5(4)";

  /** {@inheritDoc} */
  @Override
  public int getOrder() {
    return 5;
  }

  /** {@inheritDoc} */
  @Override // unnamed.AbstractRungeKuttaIntegrator
  public IntegratorStep<T> createState(
      boolean forward,
      T[][] stages,
      GenericBasis<T> G1,
      GenericBasis<T> G2,
      FieldStepHandler<T> h) {
    return new IntegratorStep<T>(
        this.getContext(), forward, stages, G1, G2, G1, G2, h);
  }

  public T[] createWeights() {
    T[] weights = ArrayChecks.newArray(this.getContext(), 7);
    weights[0] = fraction(35, 384);
    // The second and seventh weights are zero, so those stage derivatives do not enter the
    // fifth-order result.
    weights[1] = (T) this.getContext().getZero();
    weights[2] = fraction(500, 1113);
    weights[3] = fraction(125, 192);
    weights[4] = fraction(-2187, 6784);
    weights[5] = fraction(11, 84);
    weights[6] = (T) this.getContext().getZero();
    return weights;
  }

  /**
   * Six nodes, one per stage after the first; the last two both sit at the end of the step.
   */
  public T[] createNodes() {
    T[] nodes = ArrayChecks.newArray(this.getContext(), 6);
    nodes[0] = fraction(1, 5);
    nodes[1] = fraction(3, 10);
    nodes[2] = fraction(4, 5);
    nodes[3] = fraction(8, 9);
    nodes[4] = (T) this.getContext().getOne();
    nodes[5] = (T) this.getContext().getOne();
    return nodes;
  }

  public T[][] createCoefficients() {
    T[][] coefficients = ArrayChecks.newArray(this.getContext(), 6, -1);
    // Row i gets i + 1 entries, giving the lower triangle in which each stage combines the
    // derivatives of all earlier stages.
    for (int i = 0; i < coefficients.length; i++) {
      coefficients[i] = ArrayChecks.newArray(this.getContext(), i + 1);
    }

    coefficients[0][0] = fraction(1, 5);
    coefficients[1][0] = fraction(3, 40);
    coefficients[1][1] = fraction(9, 40);
    coefficients[2][0] = fraction(44, 45);
    coefficients[2][1] = fraction(-56, 15);
    coefficients[2][2] = fraction(32, 9);
    coefficients[3][0] = fraction(19372, 6561);
    coefficients[3][1] = fraction(-25360, 2187);
    coefficients[3][2] = fraction(64448, 6561);
    coefficients[3][3] = fraction(-212, 729);
    coefficients[4][0] = fraction(9017, 3168);
    coefficients[4][1] = fraction(-355, 33);
    coefficients[4][2] = fraction(46732, 5247);
    coefficients[4][3] = fraction(49, 176);
    coefficients[4][4] = fraction(-5103, 18656);
    // This row repeats createWeights entry for entry, including the zero for stage 2.
    coefficients[5][0] = fraction(35, 384);
    coefficients[5][1] = (T) this.getContext().getZero();
    coefficients[5][2] = fraction(500, 1113);
    coefficients[5][3] = fraction(125, 192);
    coefficients[5][4] = fraction(-2187, 6784);
    coefficients[5][5] = fraction(11, 84);

    return coefficients;
  }

  /** Error coefficient of stage 1. */
  private final T errorCoeffStage1 = fraction(71, 57600);

  /** Error coefficient of stage 3. */
  private final T errorCoeffStage3;

  /** Error coefficient of stage 4. */
  private final T errorCoeffStage4;

  /** Error coefficient of stage 5. */
  private final T errorCoeffStage5;

  /** Error coefficient of stage 6. */
  private final T errorCoeffStage6;

  /** Error coefficient of stage 7. */
  private final T errorCoeffStage7;

  /**
   * Creates a new instance of the integrator for Dormand-Prince 5(4) method.
   *
   * @param field the field
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param scalAbsoluteTolerance allowed absolute error
   * @param scalRelativeTolerance allowed relative error
   */
  public DormandPrince54Integrator(
      FieldContext<T> field,
      double minStep,
      double maxStep,
      double scalAbsoluteTolerance,
      double scalRelativeTolerance) {
    // The 6 passed here equals the number of nodes and coefficient rows built above.
    super(field, NAME, 6, minStep, maxStep, scalAbsoluteTolerance,
        scalRelativeTolerance);
    // Both constructors assign the same five error coefficients; stage 2 has none, and stage 1's
    // is set where it is declared.
    errorCoeffStage3 = fraction(-71, 16695);
    errorCoeffStage4 = fraction(71, 1920);
    errorCoeffStage5 = fraction(-17253, 339200);
    errorCoeffStage6 = fraction(22, 525);
    errorCoeffStage7 = fraction(-1, 40);
  }

  /**
   * Creates a new instance of the integrator for Dormand-Prince 5(4) method.
   *
   * @param field the field
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param vecAbsoluteTolerance allowed absolute error
   * @param vecRelativeTolerance allowed relative error
   */
  public DormandPrince54Integrator(
      FieldContext<T> field,
      double minStep,
      double maxStep,
      double[] vecAbsoluteTolerance,
      double[] vecRelativeTolerance) {
    super(field, NAME, 6, minStep, maxStep, vecAbsoluteTolerance,
        vecRelativeTolerance);
    errorCoeffStage3 = fraction(-71, 16695);
    errorCoeffStage4 = fraction(71, 1920);
    errorCoeffStage5 = fraction(-17253, 339200);
    errorCoeffStage6 = fraction(22, 525);
    errorCoeffStage7 = fraction(-1, 40);
  }

  /** {@inheritDoc} */
  @Override // unnamed.AbstractRungeKuttaIntegrator
  public T estimateError(
      T[][] yDotK, T[] y0, T[] y1, T h) {
    T error = (T) this.getContext().getZero();

    // Only the first mainSetDimension components are measured.
    for (int j = 0; j < this.mainSetDimension; j++) {
      // The stage derivatives are weighted by the error coefficients, skipping stage 2; h times
      // this sum is the component's error.
      T errSum =
          yDotK[0][j].multiply(this.errorCoeffStage1)
              .add(yDotK[2][j].multiply(this.errorCoeffStage3))
              .add(yDotK[3][j].multiply(this.errorCoeffStage4))
              .add(yDotK[4][j].multiply(this.errorCoeffStage5))
              .add(yDotK[5][j].multiply(this.errorCoeffStage6))
              .add(yDotK[6][j].multiply(this.errorCoeffStage7));

      // The larger magnitude of start and end value, compared on real parts, so a component
      // passing through zero still gets a tolerance from its other end.
      T yScale = y0[j].abs().getReal() >= y1[j].abs().getReal() ? y0[j].abs() : y1[j].abs();

      // Scalar tolerances apply when no vector was given; otherwise entry j of each array is used.
      T tol =
          (vecAbsoluteTolerance == null)
              ? yScale.multiply(this.scalRelativeTolerance).add(scalAbsoluteTolerance)
              : yScale.multiply(this.vecRelativeTolerance[j])
                  .add(vecAbsoluteTolerance[j]);

      // With one component, h times errSum 1e-6, yScale 1 and both tolerances 1e-6 give tol 2e-6
      // and ratio 0.5.
      T ratio = h.multiply(errSum).divide(tol);
      error = error.add(ratio.multiply(ratio));
    }

    // Root mean square of the ratios: an error equal to tolerance in every component yields
    // exactly 1, and the single component above yields 0.5.
    return error.divide((double) this.mainSetDimension).sqrt();
  }
}
