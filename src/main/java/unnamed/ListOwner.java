package unnamed;

/**
 * The owner of a list of items: tells in which order the items are sorted.
 */
public interface ListOwner {

    /** @return the order of the items */
    SortOrder toObjectArray();
}
