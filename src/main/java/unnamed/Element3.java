package unnamed;

/**
 * An element of a field: it can be added, subtracted, multiplied and divided.
 * @param <T> the type of the field elements
 */
public interface Element3<T> {

    T add(T a);

    T subtract(T a);

    T negate();

    T multiply(int n);

    T multiply(T a);

    T divide(T a);

    T reciprocal();

    /**
     * @return the field that the element belongs to
     */
    FieldContext<T> getField();
}
