package unnamed;

/**
 * The table whose entries an {@link EntryKeyComparator} sorts.
 */
public class ComparatorConfig {
}
