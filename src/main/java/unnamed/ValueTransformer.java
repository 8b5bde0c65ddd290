package unnamed;

/**
 * A function of one decimal number.
 */
public interface ValueTransformer {

    /** @return the value of the function at x */
    DecimalBase apply(DecimalBase x);
}
