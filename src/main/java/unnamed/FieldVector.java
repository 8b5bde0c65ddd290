package unnamed;

/**
 * A vector of field elements, as a GenericMatrix hands out its rows and columns.
 */
public interface FieldVector<T extends Element3<T>> {
}
