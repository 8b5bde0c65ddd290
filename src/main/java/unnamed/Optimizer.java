package unnamed;

/**
 * Base of the integrators that choose the size of their steps within bounds, from the absolute
 * and relative tolerances of the state's components (one for all, or one for each).
 * @param <T> the type of the field elements
 */
public abstract class Optimizer<T extends FieldElement2<T>> extends AbstractOptimizer2<T> {

    private final double minStep;
    private final double maxStep;
    private final double scalAbsoluteTolerance;
    private final double scalRelativeTolerance;
    private final double[] vecAbsoluteTolerance;
    private final double[] vecRelativeTolerance;

    public Optimizer(final FieldContext<T> field, final String name, final double minStep, final double maxStep,
            final double scalAbsoluteTolerance, final double scalRelativeTolerance) {
        super(field, name);
        this.minStep = Math.abs(minStep);
        this.maxStep = Math.abs(maxStep);
        this.scalAbsoluteTolerance = scalAbsoluteTolerance;
        this.scalRelativeTolerance = scalRelativeTolerance;
        this.vecAbsoluteTolerance = null;
        this.vecRelativeTolerance = null;
    }

    public Optimizer(final FieldContext<T> field, final String name, final double minStep, final double maxStep,
            final double[] vecAbsoluteTolerance, final double[] vecRelativeTolerance) {
        super(field, name);
        this.minStep = Math.abs(minStep);
        this.maxStep = Math.abs(maxStep);
        this.scalAbsoluteTolerance = 0;
        this.scalRelativeTolerance = 0;
        this.vecAbsoluteTolerance = vecAbsoluteTolerance.clone();
        this.vecRelativeTolerance = vecRelativeTolerance.clone();
    }

    public double getMinStep() {
        return minStep;
    }

    public double getMaxStep() {
        return maxStep;
    }

    /** @return the absolute tolerance of the component i */
    public double getAbsoluteTolerance(final int i) {
        return vecAbsoluteTolerance == null ? scalAbsoluteTolerance : vecAbsoluteTolerance[i];
    }

    /** @return the relative tolerance of the component i */
    public double getRelativeTolerance(final int i) {
        return vecRelativeTolerance == null ? scalRelativeTolerance : vecRelativeTolerance[i];
    }
}
