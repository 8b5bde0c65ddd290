package unnamed;

/**
 * What a {@link ContextComparator} sorts for: the section whose properties it orders.
 */
public interface SortContext {
}
