package unnamed;

/**
 * A row or a column of values, read by index.
 */
public interface Bounds2 {

    Value get(int index);

    int size();
}
