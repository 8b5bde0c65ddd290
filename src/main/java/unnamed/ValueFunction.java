package unnamed;

/**
 * A function of a formula that takes a fixed count of arguments.
 */
public interface ValueFunction extends Function2 {
}
