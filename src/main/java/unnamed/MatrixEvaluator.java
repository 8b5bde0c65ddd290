/*
 * Builds one gradient row per basis term of the owner. Each row is taken at that term's x and the
 * given point, in the basis's iteration order.
 */
package unnamed;

public class MatrixEvaluator implements DataIterator {
	public final TermModel owner;

	@Override
	public double[][] evaluate(double[] point) {
		double[][] results = new double[Basis.terms(this.owner.basis).size()][];

		int index = 0;

		for (Term term : Basis.terms(this.owner.basis)) {
			results[index++] = TermModel.evaluatorOf(this.owner).gradient(term.getX(), point);
		}

		return results;
	}

	public MatrixEvaluator(TermModel ev) {
		this.owner = ev;
	}
}
