package unnamed;

/**
 * The integrator that starts a multistep integrator: an embedded Runge-Kutta integrator with
 * step size control, run over the first steps.
 * @param <T> the type of the field elements
 */
public class BoundedGraph<T extends FieldElement2<T>> extends DormandPrince54Integrator<T> {

    public BoundedGraph(final FieldContext<T> field, final double minStep, final double maxStep,
            final double scalAbsoluteTolerance, final double scalRelativeTolerance) {
        super(field, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    public BoundedGraph(final FieldContext<T> field, final double minStep, final double maxStep,
            final double[] vecAbsoluteTolerance, final double[] vecRelativeTolerance) {
        super(field, minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
    }
}
