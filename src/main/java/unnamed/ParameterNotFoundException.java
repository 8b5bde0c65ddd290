package unnamed;

/**
 * Thrown when a model has no parameter of the name asked for.
 */
public class ParameterNotFoundException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public ParameterNotFoundException(final String name) {
        super(name);
    }
}
