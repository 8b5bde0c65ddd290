package unnamed;

/**
 * A synchronized variant of {@link AbstractVector}.
 */
public class SynchronizedVector extends AbstractVector {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new vector.
     */
    public SynchronizedVector() {
        this(-1);
    }

    /**
     * Creates a copy of the given vector.
     */
    public SynchronizedVector(final SynchronizedVector v) throws NullArgumentException2 {
        copyInto(v, this);
    }

    /**
     * Creates a vector of size <code>n</code>.
     */
    public SynchronizedVector(final int n) throws ArithmeticError {
        super(n);
    }

    @Override
	public synchronized void resize(final int n) throws ArithmeticError {
		super.resize(n);
    }

    @Override
	public synchronized long getVersion() {
        return super.getVersion();
    }

    @Override
	public synchronized SynchronizedVector copy() {
        SynchronizedVector tmp = new SynchronizedVector();
        copyInto(this, tmp);
        return tmp;
    }

    @Override
	public synchronized void fill(final double alpha) {
        super.fill(alpha);
    }

    @Override
	public synchronized String toString() {
        return super.toString();
    }

    @Override
    public synchronized double sum() {
        return super.sum();
    }

    @Override
    public synchronized double[] toArray() {
        return super.toArray();
    }

    @Override
	public synchronized int size() {
        return super.size();
    }

    /**
     * Copies the contents of <code>that</code> vector into
     * <code>into</code>, holding the locks of both vectors.
     *
     * @param that
     *                 vector to copy from
     * @param into
     *                 vector to be overwritten
     */
    public static void copyInto(
            final SynchronizedVector that,
            final SynchronizedVector into)
            throws NullArgumentException2 {

        Checks.notNull(that);
        Checks.notNull(into);

        synchronized(that) {
            synchronized(into) {
                AbstractVector.copyValues(that, into);
            }
        }
    }

    /**
     * Synchronized version of parent method.
     */
    public synchronized double get(int i) {
        return (super.get(i));
    }

    @Override
	public synchronized double max() {
        return super.max();
    }

    @Override
	public synchronized void normalize() {
        super.normalize();
    }

    @Override
	public synchronized double dot(DoubleFunction2 f) {
        return super.dot(f);
    }
}
