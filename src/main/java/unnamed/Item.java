package unnamed;

/**
 * An element of a list of items.
 */
public interface Item {
}
