package unnamed;

/**
 * A token that calls a function by its index.
 */
public abstract class SegmentBase {

    /** @return the index of the function called */
    public abstract int getIndex();
}
