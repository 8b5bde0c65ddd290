package unnamed;

/**
 * Implementation of the {@link CounterSource}
 */
public abstract class PairedGrid<PAIR> implements CounterSource<PAIR> {

	private static final FailingHandler rowComparator = new FailingHandler(null);

	private static final ThrowingHandler colComparator = new ThrowingHandler(null);
	
	private final OptimizationProblem<PAIR> pairFunction;
	
	private final int rows;
	
	private final int cols;
	/**
	 * Create a grid of items.
	 * @param rows the number of rows.
	 * @param cols the number of columns.
	 * @param pairFunction mapping function utilized in obtaining values.
	 */
	public PairedGrid(int rows, int cols, OptimizationProblem<PAIR> pairFunction) {
		this.rows = rows;
		this.cols = cols;
		this.pairFunction = pairFunction;
	}
	
	/**
	 * Get the object used for the mapping function.
	 * @return The mapping function object, if exists.
	 */
	public OptimizationProblem<PAIR> getPairFunction() {
		return pairFunction;
	}
	
	@Override
	public LimitedCounter newRowView() {
		return new LimitedCounter(rows, rowComparator);
	}
	
	@Override
	public LimitedCounter newColumnView() {
		return new LimitedCounter(cols, colComparator);
	}
	
}
