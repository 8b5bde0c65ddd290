package unnamed;

/**
 * A null argument where a value is needed.
 */
public class NullArgumentException2 extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    public NullArgumentException2() {
        super(LocalizedFormats.NULL_NOT_ALLOWED);
    }

    public NullArgumentException2(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
