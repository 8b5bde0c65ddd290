package unnamed;

public final class EvaluatorTestAdapter implements OptimizationProblem<EventEvaluator> {

    public final OptimizationProblem delegate;

    public EvaluatorTestAdapter (final OptimizationProblem comparator) {
        this.delegate = comparator;
    }

    public boolean test (final int index, final EventEvaluator a, final EventEvaluator b) {
        return delegate.test(index, new ValuePair(a.getFirst().getValue(), a.getSecond().getValue(), false),
                                   new ValuePair(b.getFirst().getValue(), b.getSecond().getValue(), false));
    }
}
