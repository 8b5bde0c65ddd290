package unnamed;

public class SynchronizedWrapper extends Accumulator2 {

    /** Serial version identifier. */
    private static final long serialVersionUID = 1L;

    /**
     * The wrapped stats instance, also used as the lock for its updates.
     */
    private final Accumulator2 delegate;

    @Override
    public void add(final double value) {
        super.add(value);
        synchronized (delegate) {
            delegate.add(value);
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SynchronizedWrapper)) {
            return false;
        }
        final SynchronizedWrapper accumulator = (SynchronizedWrapper) other;
        return super.equals(accumulator) && delegate.equals(accumulator.delegate);
    }

    @Override
    public int hashCode() {
        return 123 + super.hashCode() + delegate.hashCode();
    }

    /**
     * Create a synchronized wrapper around a given instance.
     *
     * @param d Instance to wrap.
     */
    public SynchronizedWrapper(final Accumulator2 d) {
        this.delegate = d;
    }
}
