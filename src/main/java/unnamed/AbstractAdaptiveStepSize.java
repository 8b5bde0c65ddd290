/*
 * Keeps the step bounds and error tolerances of an adaptive integrator and derives step sizes from
 * them. Each constructor stores the bounds through setVectorBounds or setScalarBounds before
 * seeding the current step, which is computed from those bounds. setup checks vector tolerances
 * against the problem dimension, clampStep fits a proposed step into the bounds, and
 * estimateInitialStep picks the first step unless setInitialStep stored a usable one; subclasses
 * provide integrate.
 */
package unnamed;

public abstract class AbstractAdaptiveStepSize
    extends AbstractStepBase {

  public int dimension;
  public double[] absoluteTolerances;
  public double[] relativeTolerances;
  public double scalarAbsoluteTolerance;
  public double scalarRelativeTolerance;
  private double initialStep;
  private double maxStep;
  private double minStep;

  public AbstractAdaptiveStepSize(
      String name,
      double minStep,
      double maxStep,
      double[] vecAbsoluteTolerance,
      double[] vecRelativeTolerance) {

    super(name);
    this.setVectorBounds(
        minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
    this.initializeStepSize();
  }

  public AbstractAdaptiveStepSize(
      String name,
      double minStep,
      double maxStep,
      double scalAbsoluteTolerance,
      double scalRelativeTolerance) {

    super(name);
    this.setScalarBounds(
        minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    this.initializeStepSize();
  }

  @Override
  public void setup(
      IntegratorBase equations, double t)
      throws AbstractSampler, DimensionMismatchException {
    super.setup(equations, t);
    this.dimension = equations.getMainSet().getDimension();
    // In scalar mode both arrays are null, so nothing is checked.
    if ((this.absoluteTolerances != null)
        && (this.absoluteTolerances.length != this.dimension)) {
      throw new DimensionMismatchException(
          this.dimension, this.absoluteTolerances.length);
    }
    if ((this.relativeTolerances != null)
        && (this.relativeTolerances.length != this.dimension)) {
      throw new DimensionMismatchException(
          this.dimension, this.relativeTolerances.length);
    }
  }

  public double getMinStep() {
    return this.minStep;
  }

  public double getMaxStep() {
    return this.maxStep;
  }

  public void setInitialStep(final double initialStep) {

    // An out-of-range request is dropped without error and the -1 marker restored, so the step is
    // estimated instead.
    if ((initialStep < this.minStep) || (initialStep > this.maxStep)) {
      this.initialStep = -1.0;
    } else {
      this.initialStep = initialStep;
    }
  }

  public void setScalarBounds(
      final double minStep,
      final double maxStep,
      final double scalAbsoluteTolerance,
      final double scalRelativeTolerance) {
    this.minStep = MathUtils.abs(minStep);
    this.maxStep = MathUtils.abs(maxStep);
    this.initialStep = -1.0;
    this.scalarAbsoluteTolerance = scalAbsoluteTolerance;
    this.scalarRelativeTolerance = scalRelativeTolerance;

    // Null arrays mark scalar mode, which also skips the length checks in setup.
    this.absoluteTolerances = null;
    this.relativeTolerances = null;
  }

  public void setVectorBounds(
      final double minStep,
      final double maxStep,
      final double[] vecAbsoluteTolerance,
      final double[] vecRelativeTolerance) {
    this.minStep = MathUtils.abs(minStep);
    this.maxStep = MathUtils.abs(maxStep);
    this.initialStep = -1.0;
    this.scalarAbsoluteTolerance = 0;
    this.scalarRelativeTolerance = 0;
    // Copies are stored, so later edits to the caller's arrays have no effect.
    this.absoluteTolerances = vecAbsoluteTolerance.clone();
    this.relativeTolerances = vecRelativeTolerance.clone();
  }

  public void initializeStepSize() {
    this.errorEstimate = Double.NaN;
    // Geometric mean of the bounds: 1e-4 and 1 give 0.01.
    this.stepSize = MathUtils.sqrt(this.minStep * this.maxStep);
  }

  public double clampStep(
      final double h, final boolean forward, final boolean acceptSmall)
      throws AbstractSampler {
    double filtered = h;
    // Below minStep the call either fails or snaps to minStep in the direction of forward,
    // whatever the sign of h; minStep 0.001 and h 0.0004 give 0.001 forward and -0.001 backward.
    if (MathUtils.abs(h) < this.minStep) {
      if (!acceptSmall) {
        throw new AbstractSampler(
            LocalizedFormats.MIN_STEP_REACHED,
            Double.valueOf(MathUtils.abs(h)),
            Double.valueOf(this.minStep),
            true);
      } else {
        filtered = forward ? this.minStep : -this.minStep;
      }
    }
    // Capped at maxStep in magnitude on both sides: maxStep 10 turns -20 into -10.
    if (filtered > this.maxStep) {
      filtered = this.maxStep;
    } else if (filtered < -this.maxStep) {
      filtered = -this.maxStep;
    }
    return filtered;
  }

  public double estimateInitialStep(
      final boolean forward,
      final int order,
      final double[] scale,
      final double t0,
      final double[] y0,
      final double[] yDot0,
      final double[] y1,
      final double[] yDot1) throws ArgumentException, DimensionMismatchException {
    // A stored value of 0 and the -1 marker both fall through to the estimate.
    if (this.initialStep > 0.0) {
      return forward ? this.initialStep : -this.initialStep;
    }

    // first guess from the scaled norms of the state and its derivative
    double yOnScale2 = 0.0;
    double yDotOnScale2 = 0.0;
    for (int i = 0; i < scale.length; i++) {
      double ratio = y0[i] / scale[i];
      yOnScale2 += ratio * ratio;
      ratio = yDot0[i] / scale[i];
      yDotOnScale2 += ratio * ratio;
    }
    // The first guess is 1% of the scaled state norm over the scaled derivative norm, or 1e-6 if
    // either squared norm is below 1e-10; squared norms 4 and 1 give 0.01 * 2 = 0.02.
    double h = !(yOnScale2 < 1.0e-10) && !(yDotOnScale2 < 1.0e-10)
        ? 0.01 * MathUtils.sqrt(yOnScale2 / yDotOnScale2)
        : 1.0e-6;
    if (!forward) {
      h = -h;
    }

    // one explicit Euler step to estimate the second derivative
    for (int i = 0; i < y0.length; i++) {
      y1[i] = y0[i] + h * yDot0[i];
    }
    computeDerivatives(t0 + h, y1, yDot1);

    double yDDotOnScale = 0.0;
    for (int i = 0; i < scale.length; i++) {
      double ratio = (yDot1[i] - yDot0[i]) / scale[i];
      yDDotOnScale += ratio * ratio;
    }
    yDDotOnScale = MathUtils.sqrt(yDDotOnScale) / h;

    double maxInv2 = MathUtils.max(MathUtils.sqrt(yDotOnScale2), yDDotOnScale);
    // This is the step at which the larger norm times h to the order is about 0.01; order 5 with
    // maxInv2 of 1 gives 0.01^0.2 ≈ 0.398.
    double h1 = maxInv2 < 1.0e-15
        ? MathUtils.max(1.0e-6, 0.001 * MathUtils.abs(h))
        : MathUtils.pow(0.01 / maxInv2, 1.0 / order);
    // Growth from the first guess is capped at 100-fold and the step kept at least 1e-12 times
    // |t0|, then clamped to the bounds; 0.398 survives here since 100 × 0.02 = 2.
    h = MathUtils.min(100.0 * MathUtils.abs(h), h1);
    h = MathUtils.max(h, 1.0e-12 * MathUtils.abs(t0));
    if (h < getMinStep()) {
      h = getMinStep();
    }
    if (h > getMaxStep()) {
      h = getMaxStep();
    }
    if (!forward) {
      h = -h;
    }
    return h;
  }

  @Override
  public double getErrorEstimate() {
    return this.errorEstimate;
  }

  @Override
  public abstract void integrate(
      IntegratorBase equations,
      double t)
      throws AbstractSampler,
          DimensionMismatchException,
          ArgumentException,
          EvaluationException;
}
