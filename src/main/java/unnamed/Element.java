package unnamed;

/**
 * An element that an {@link ElementSource} gives.
 */
public interface Element {
}
