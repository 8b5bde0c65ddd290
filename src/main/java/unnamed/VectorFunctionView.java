/*
 * Presents an Evaluable as a ListNode: apply forwards the arguments to it, and createIterator
 * hands out a ViewIterator over this view.
 */
package unnamed;

public final class VectorFunctionView implements ListNode {
    public final Evaluable delegate;

    public double[] apply(double[] args) {
        return delegate.evaluate(args);
    }

    public DataIterator createIterator() {
        return new ViewIterator(this);
    }


    public VectorFunctionView(Evaluable delegate) {
        this.delegate = delegate;
    }


}
