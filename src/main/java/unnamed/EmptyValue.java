package unnamed;

/**
 * The value of an empty cell, as a cell stores it.
 */
public final class EmptyValue implements Value {

    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
