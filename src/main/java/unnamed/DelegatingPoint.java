/*
 * Wraps an EventEvaluator and forwards every handler, source and range query to it, adding only a
 * fixed index and size given at construction. One evaluator can therefore appear at a chosen
 * position within an indexed set.
 */
package unnamed;

public class DelegatingPoint
    implements IndexedEvaluator {

    private final EventEvaluator delegate;

    private final int index;

    private final int size;

    /**
     * The index and size are stored as given, with no range check against each other.
     */
    public DelegatingPoint(final EventEvaluator eventEvaluator,
                             final int sourceIndex,
                             final int graphSize) {
        delegate = eventEvaluator;
        index = sourceIndex;
        size = graphSize;
    }

    public EventHandlerRef getHandler() {
        return delegate.getHandler();
    }

    public DataSource getSource() {
        return delegate.getSource();
    }

    public DataSource getSourceAt(final double splitting) {
        return delegate.getSourceAt(splitting);
    }

    public int getSize() {
        return size;
    }

    public DataSource getBaseSource() {
        return delegate.getBaseSource();
    }

    public EventHandlerRef getHandlerAt(double surfaceNumber) {
        return delegate.getHandlerAt(surfaceNumber);
    }

    public int getIndex() {
        return index;
    }

    public double getStart() {
        return delegate.getStart();
    }

    public double getEnd() {
        return delegate.getEnd();
    }
}
