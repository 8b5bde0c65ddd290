package unnamed;

/** The evaluation a least-squares optimization ended at, with the work it took. */
public interface IndexedEvaluator extends EventEvaluator {

	/** The number of evaluations. */
	int getSize();

	/** The number of iterations. */
	int getIndex();
}
