package unnamed;

/**
 * The comparison of two values that holds where the first is not equal to the second.
 */
public final class LessOperation extends ValueComparator {

    @Override
    public boolean accepts(int comparison) {
        return comparison != 0;
    }
}
