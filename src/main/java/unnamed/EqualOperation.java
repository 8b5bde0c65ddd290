package unnamed;

/**
 * The comparison of two values that holds where the first is greater to the second.
 */
public final class EqualOperation extends ValueComparator {

    @Override
    public boolean accepts(int comparison) {
        return comparison > 0;
    }
}
