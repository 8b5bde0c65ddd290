package unnamed;

/**
 * A vector of field elements, as a GenericMatrix hands out its rows and columns.
 */
public interface FieldVector<T extends Element3<T>> {

    int getDimension();

    T getEntry(int index) throws RangeException;

    /** A copy of the entries. */
    T[] toArray();
}
