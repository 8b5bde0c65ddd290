package unnamed;

import java.io.Serializable;

public class MeanStatistic extends AbstractStatistic implements Serializable {

    /** Serialization identifier */
    private static final long serialVersionUID = -8178734905303459453L;

    /** Delegate that accumulates the values */
    private StreamPump impl;

    public StreamPump getImpl()
    {
        return impl;
    }
    /**
     * Create a {@link MeanStatistic} instance using the given delegate.
     */
    public MeanStatistic(DefaultStreamPump storageImpl) {
        impl = storageImpl;
    }

    /** {@inheritDoc} */
    @Override
    public double evaluate(final double[] values,final int begin, final int length)
        throws InvalidRoundingModeException {
        return DoubleMath.exp(impl.evaluate(values,begin,length)/length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void increment(final double value) {
        impl.increment(value);
    }

    /**
     * {@inheritDoc} <p>
     * The returned statistic is a new instance holding a copy of the delegate.</p>
     */
    @Override
    public MeanStatistic copy() {
        MeanStatistic result = new MeanStatistic();
        MeanStatistic.copyInto(this, result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        impl.clear();
    }

    /**
     * Set the delegate implementation.
     *
     * @param meanImpl its implementation
     * @throws MathException if data values have already been added
     */
    public void setImpl(StreamPump meanImpl) throws MathException
    {
        ensureEmpty();
        impl = meanImpl;
    }

    /**
     *
     * @param source MeanStatistic to copy
     * @param dest MeanStatistic to copy to
     * @throws NullArgumentException if either source or dest is null
     */
    public static void copyInto(MeanStatistic source, MeanStatistic dest)
            throws NullArgumentException {

        ArrayChecks.checkNotNull(source);
        ArrayChecks.checkNotNull(dest);
        dest.setData(source.getData());
        dest.impl = source.impl.copy();

    }

    /**
     * Throws {@code MathException} if values have already been added.
     *
     * @throws MathException if values have already been added
     */
    private void ensureEmpty() throws MathException
    {
        if (getN() > 0)
        {
            throw(new MathException(ErrorCode.STATISTIC_NOT_EMPTY,  getN()));
        }
    }

    public MeanStatistic() {
        impl = new DefaultStreamPump();
    }

    public long getN() {
        return impl.getN();
    }

    /**
     * Copy constructor.
     *
     * @param original the statistic to copy
     * @throws NullArgumentException if original is null
     */
    public MeanStatistic(MeanStatistic original) throws NullArgumentException {
        copyInto(original, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getResult() {
        if (impl.getN() > 0) {
            return DoubleMath.exp(impl.getResult()/(double) impl.getN());
        } else {
            return Double.NaN;
        }
    }

}
