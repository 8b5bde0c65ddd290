package unnamed;

/**
 * Base of the lists that keep the results of several fits, one fit for each start point that a source supplies.
 */
@Deprecated
public abstract class BaseItemList {

    /** The fitter whose results are kept. */
    private final AbstractWeightedFunction owner;

    /** The number of fits. */
    private final int count;

    /** Supplies the start point of each fit after the first. */
    private final DoubleArraySource source;

    /**
     * @param owner  the fitter whose results are kept
     * @param count  the number of fits
     * @param source the source of the start points
     * @throws NullArgumentException2 if <code>owner</code> or <code>source</code> is <code>null</code>
     * @throws ParametricDistribution if <code>count</code> is smaller than one
     */
    protected BaseItemList(final AbstractWeightedFunction owner, final int count, final DoubleArraySource source)
            throws NullArgumentException2, ParametricDistribution {
        if (owner == null || source == null) {
            throw new NullArgumentException2();
        }
        if (count < 1) {
            throw new ParametricDistribution(Integer.valueOf(count));
        }
        this.owner = owner;
        this.count = count;
        this.source = source;
    }

    /** @return the results kept, in their order */
    public abstract Object[] toArray();

    /** Removes every result kept. */
    public abstract void clear();

    /** Keeps a result. */
    public abstract void add(Object val);
}
