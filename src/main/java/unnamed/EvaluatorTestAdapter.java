/*
 * Lets an OptimizationProblem compare two EventEvaluator objects. Each evaluator becomes a new
 * ValuePair built from the arrays of its base source and its source. The index and both pairs go
 * to the delegate, whose answer is returned unchanged.
 */
package unnamed;

public final class EvaluatorTestAdapter implements PairComparator<EventEvaluator> {

    public final OptimizationProblem delegate;

    public EvaluatorTestAdapter (final OptimizationProblem comparator) {
        this.delegate = comparator;
    }

    public boolean compare (final int index, final EventEvaluator a, final EventEvaluator b) {
        return delegate.compare(index, new ValuePair(a.getBaseSource().toArray(), a.getSource().toArray(), false),
                                   new ValuePair(b.getBaseSource().toArray(), b.getSource().toArray(), false));
    }
}
