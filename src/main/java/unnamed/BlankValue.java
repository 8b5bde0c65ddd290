package unnamed;

/**
 * The value of a blank cell.
 */
public final class BlankValue implements Value {

    public static final BlankValue INSTANCE = new BlankValue();

    private BlankValue() {
    }
}
