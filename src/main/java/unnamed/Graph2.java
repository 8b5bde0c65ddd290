/*
 * Declares a generic graph of field-element values in which nodes and brackets are added at a
 * level, children are attached, and a basis is found from the root or by search.
 */
package unnamed;

import java.util.Collection;

public interface Graph2<T extends FieldElement2<T>> {

	void addNode(TreeOperations<T> source1, double d,
			double e, int level);

	int nodeCount();

	void attach(Accumulator<T> node);

	

	void addBracket(TreeOperations<T> node,
			double x, double y, int level,FieldSolver<T> style);

	GenericBasis<T> getRoot();

	/**
	 * Search takes a precision of the same element type as the graph's values and reports failures
	 * through three checked exceptions.
	 */
	GenericBasis<T> search(TextLabels<T> field2, Base<T> order, T precision)
			throws AbstractSampler, ArgumentException,
			EvaluationException;

	void clear();

	int getDepth();

	void setMaxEvaluations(int index);

	T getValue();

	String getLabel();

	Collection<TreeOperations<T>> getNodes();

	Collection<Accumulator<T>> getChildren();

	void reset();

}
