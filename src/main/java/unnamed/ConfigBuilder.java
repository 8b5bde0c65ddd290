/*
 * Fluent collector of optimizer settings: every setter stores one field and returns this, several
 * overloads wrap their argument first, and build hands all nine fields to Tag2.create. Fields
 * never set stay null, zero or false, and for any field the last call before build wins.
 */
package unnamed;

public class ConfigBuilder {

    private DataSource lowerBound;
    private DataSource upperBound;
    private PairComparator<EventEvaluator> startPoint;
    private int maxEvaluations;
    private int maxIterations;
    private EventHandlerRef convergenceChecker;
    private ModelFunction problem;
    private boolean checkConvergence;
    private TerminationCondition termination;

    public ConfigBuilder setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
        return this;
    }

    public ConfigBuilder setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
        return this;
    }

    public ConfigBuilder setLowerBound(double[] lowerBound) {
        // Wraps the raw array in an ArrayDataSource before storing it as lowerBound;
        // setUpperBound(double[]) does the same for upperBound.
        return setLowerBound(new ArrayDataSource(lowerBound, false));
    }

    public ConfigBuilder setCheckConvergence(boolean checkConvergence) {
        this.checkConvergence = checkConvergence;
        return this;
    }

    public ConfigBuilder setProblemFunction(PairComparator<ValuePair> problemFunction) {
        // The wrapped function ends up in the startPoint field and replaces any earlier
        // setStartPoint call.
        return setStartPoint(new EvaluatorTestAdapter(problemFunction));
    }

    public ConfigBuilder setProblem(ModelFunction problem) {
        this.problem = problem;
        return this;
    }

    public Evaluator4 build() {
        return Tag2.create(problem, lowerBound, upperBound, convergenceChecker, startPoint, maxEvaluations, maxIterations, checkConvergence, termination);
    }

    public ConfigBuilder setLowerBound(DataSource lowerBound) {
        this.lowerBound = lowerBound;
        return this;
    }

    public ConfigBuilder setProblemParts(Transform function, MatrixFunction derivatives) {
        // Combines function and derivatives into one ModelAdapter and stores it as problem.
        return setProblem(new ModelAdapter(function, derivatives));
    }

    public ConfigBuilder setUpperBound(double[] upperBound) {
        return setUpperBound(new ArrayDataSource(upperBound, false));
    }

    public ConfigBuilder setUpperBound(DataSource upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    /** The start point of the search. */
    public ConfigBuilder setStart(double[] start) {
        // Goes through setUpperBound(double[]), so the array is wrapped and stored as upperBound.
        return setUpperBound(start);
    }

    /** The observations' weights. */
    public ConfigBuilder setUpperBound(ArrayVector weights) {
        // Stores weights as convergenceChecker and overwrites any earlier setConvergenceChecker
        // call.
        return setConvergenceChecker(weights);
    }

    public ConfigBuilder setStartPoint(PairComparator<EventEvaluator> startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public ConfigBuilder setConvergenceChecker(EventHandlerRef convergenceChecker) {
        this.convergenceChecker = convergenceChecker;
        return this;
    }

    public ConfigBuilder setTermination(TerminationCondition termination) {
        this.termination = termination;
        return this;
    }
}
