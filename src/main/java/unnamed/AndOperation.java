package unnamed;

/**
 * The comparison of two values that holds where the first is equal to the second.
 */
public final class AndOperation extends ValueComparator {

    @Override
    public boolean accepts(int comparison) {
        return comparison == 0;
    }
}
