package unnamed;

/**
 * Compares a value with the value looked up.
 */
public interface ValueFilter {

    /** @return how the value looked up compares with the given one */
    Sign check(Value v);
}
