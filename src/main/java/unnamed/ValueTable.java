package unnamed;

/**
 * The owner of a {@link ValueComparator2}: the search whose points it orders.
 */
public interface ValueTable {
}
