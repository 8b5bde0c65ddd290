package unnamed;

/**
 * Base of the validators that find where an encoded text ends in a byte array.
 */
public abstract class BaseValidator {
    protected final ValidatorOptions options;

    public BaseValidator(ValidatorOptions options) {
        this.options = options;
    }
}
