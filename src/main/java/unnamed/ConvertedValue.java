package unnamed;

/**
 * The result of a {@link ValueConverter}: a value in its converted (JSON) form. {@link EmptyMessages} is its kind.
 */
public abstract class ConvertedValue {
}
