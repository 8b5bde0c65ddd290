package unnamed;

/**
 * The owner of a {@link ListSupplier}: what asks it for new lists.
 */
public interface ListSource {
}
