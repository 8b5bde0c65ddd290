package unnamed;

public class MatrixEvaluator implements MatrixFunction {
	public final TermModel owner;

	@Override
	public double[][] evaluate(double[] point) {
		double[][] results = new double[Basis.termsOf(this.owner.basis).size()][];

		int index = 0;

		for (Term term : Basis.termsOf(this.owner.basis)) {
			results[index++] = TermModel.evaluatorOf(this.owner).evaluate(term.getParameter(), point);
		}

		return results;
	}

	public MatrixEvaluator(TermModel ev) {
		this.owner = ev;
	}
}
