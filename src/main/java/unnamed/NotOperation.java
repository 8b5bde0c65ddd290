package unnamed;

/**
 * The comparison of two values that holds where the first is less or equal to the second.
 */
public final class NotOperation extends ValueComparator {

    @Override
    public boolean accepts(int comparison) {
        return comparison <= 0;
    }
}
