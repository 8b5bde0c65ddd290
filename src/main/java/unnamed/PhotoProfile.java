package unnamed;

/**
 * A value that overrides a photo's computed one; a photo without an override holds none.
 */
public class PhotoProfile {
    private final Double value;

    public PhotoProfile(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
