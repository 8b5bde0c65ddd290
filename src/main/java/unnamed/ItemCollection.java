package unnamed;

/**
 * Base of the lists that keep the results of several runs, one run for each start point that a source supplies.
 */
public abstract class ItemCollection {

    /** The owner of the runs. */
    private final ListOwner owner;

    /** The number of runs. */
    private final int count;

    /** Supplies the start point of each run after the first. */
    private final DoubleArraySource source;

    /**
     * @param owner  the owner of the runs
     * @param count  the number of runs
     * @param source the source of the start points
     * @throws NullArgumentException2 if <code>owner</code> or <code>source</code> is <code>null</code>
     * @throws ParametricDistribution if <code>count</code> is smaller than one
     */
    protected ItemCollection(final ListOwner owner, final int count, final DoubleArraySource source)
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
    public abstract Object[] toObjectArray();

    /** Removes every result kept. */
    public abstract void clearItems();

    /** Keeps a result. */
    public abstract void addObject(Object object);

    /** @return the collection whose results an iterator walks through */
    public static ItemCollection accessor(final ItemCollection collection) {
        return collection;
    }

    /** @return a cursor over the results kept */
    public Walker walker() {
        return new Walker(toObjectArray());
    }
}
