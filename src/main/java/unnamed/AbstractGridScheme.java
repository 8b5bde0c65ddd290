/*
 * Base for grid-based optimizers. Both constructors forward their arguments to BaseOptimizer and
 * then get a GridTransformer for the problem and row count. fillFluxes, computeFlux and
 * createTopology each pass straight through to that transformer, and subclasses supply solve. The
 * constructors differ only in taking arrays or single values for the initial solution and bound
 * values, and in the exception they declare.
 */
package unnamed;

public abstract class AbstractGridScheme<T extends FieldElement2<T>> extends BaseOptimizer<T>
{

    /**
     * Set once in each constructor after super returns, and shared by all three delegating
     * methods.
     */
    private final GridTransformer<T> grid;

    public abstract GenericBasis<T> solve(TextLabels<T> problem, Base<T> basis, T value) throws NumberTooSmallException, DimensionMismatchException, ArgumentException, ConvergenceException;

    public AbstractGridScheme(FieldContext<T> problem, String name, int rows, int columns, double boundA, double boundB, double[] initialSolution, double[] boundValues)
            throws IllegalArgumentException {
        super(problem, name, rows, columns, boundA, boundB, initialSolution, boundValues);
        this.grid = GridTransformer.getInstance(problem, rows);
    }

    public void fillFluxes(T[] values, T[] boundValues, Topology<T> matrix) {
        grid.fillFluxes(values, boundValues, matrix);
    }

    public Topology<T> computeFlux(Topology<T> output) {
        return grid.computeFlux(output);
    }

    @Override
    public Topology<T> createTopology(T f, T[] svt, T[][] svf, T[][] svfp) {
        return grid.evaluate(f, svt, svf, svfp);
    }

    public AbstractGridScheme(FieldContext<T> problem, String name, int rows, int columns, double boundA, double boundB, double initialSolution, double boundValues) throws NumberTooSmallException {
        super(problem, name, rows, columns, boundA, boundB, initialSolution, boundValues);
        this.grid = GridTransformer.getInstance(problem, rows);
    }


}
