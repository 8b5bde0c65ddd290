package unnamed;

/**
 * Accepts every value but a blank.
 */
public final class NonNullFilter implements ItemFilter {

    public boolean accept(Value value) {
        return value != BlankValue.INSTANCE;
    }
}
