package unnamed;

/**
 * The comparison of two values that holds where the first is greater or equal to the second.
 */
public final class OrOperation extends ValueComparator {

    @Override
    public boolean accepts(int comparison) {
        return comparison >= 0;
    }
}
